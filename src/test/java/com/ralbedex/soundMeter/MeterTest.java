package com.ralbedex.soundMeter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaRecorder;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MeterTest {
	private FedMic mic;
	private ActivityController<soundMeter> meter;

	@Before
	public void setUp() {
		mic = FedMic.install();
		prefs().edit().putBoolean("firstTime", false).commit();
	}

	@After
	public void tearDown() {
		if (meter != null && !meter.get().isDestroyed())
			meter.pause().stop().destroy();
		mic.release();
	}

	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	private soundMeter start() {
		meter = Robolectric.buildActivity(soundMeter.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return meter.get();
	}

	private String text(int id) {
		return ((TextView) meter.get().findViewById(id)).getText().toString().trim();
	}

	@Test
	public void opensTheMeter() throws Exception {
		soundMeter a = start();
		assertNotEquals(Typeface.DEFAULT, ((TextView) a.findViewById(R.id.Display)).getTypeface());
		mic.feed(1000);
		assertEquals("82 dB", text(R.id.value));
		assertEquals(44100, mic.record.getSampleRate());
		assertEquals(MediaRecorder.AudioSource.VOICE_RECOGNITION, mic.record.getAudioSource());
	}
}
