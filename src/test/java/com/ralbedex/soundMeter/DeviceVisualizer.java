package com.ralbedex.soundMeter;

import android.media.audiofx.Visualizer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowVisualizer;

/** The host's answer to Visualizer.getCaptureSizeRange(), which Robolectric leaves null: a device's range. */
@Implements(Visualizer.class)
public class DeviceVisualizer extends ShadowVisualizer {
	@Implementation
	protected static int[] getCaptureSizeRange() {
		return new int[] { 128, 1024 };
	}
}
