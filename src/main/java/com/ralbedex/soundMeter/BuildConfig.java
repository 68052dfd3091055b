package com.ralbedex.soundMeter;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
