/*
 * Drives the soundMeter activity under Robolectric and checks what it shows and does: readings,
 * min and max, the average text, the graph buffer, the alarm, the flip, the looks, the dialogs and
 * the release on stop. The microphone is a FedMic, so each frame the meter reads has an amplitude
 * the test picked. Each test installs a new FedMic and marks the disclaimer as seen in setUp. It
 * then starts the activity with settings written to the default preferences and alternates
 * mic.feed with assertions on the posted texts. tearDown finishes any live activity and unblocks a
 * read still waiting in the microphone.
 */
package com.ralbedex.soundMeter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.Visualizer;
import android.os.Looper;
import android.os.Parcel;
import android.os.Process;
import android.os.Vibrator;
import android.preference.CheckBoxPreference;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVisualizer;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MeterTest {
	/**
	 * Each read the meter makes blocks until feed supplies an amplitude, so a test decides exactly
	 * how many frames the meter sees.
	 */
	private FedMic mic;
	/**
	 * Kept so tearDown can finish the activity; it stays null until start runs.
	 */
	private ActivityController<soundMeter> meter;

	/** A device whose microphone cannot be set up. */
	@Implements(AudioRecord.class)
	public static class NoMic {
		/**
		 * Makes the static buffer-size query fail, so the recorder cannot be set up and the meter
		 * should show its "Cannot initialize recording" toast.
		 */
		@Implementation
		protected static int getMinBufferSize(int sampleRateInHz, int channelConfig, int audioFormat) {
			return AudioRecord.ERROR_BAD_VALUE;
		}
	}

	/** A device that denies the microphone: the recorder is made but never set up. */
	@Implements(AudioRecord.class)
	public static class DeniedMic {
		/**
		 * The parameter list must match the platform method being shadowed, or Robolectric does
		 * not apply this shadow.
		 */
		@Implementation
		protected int native_setup(Object record, Object attributes, int[] sampleRate, int channelMask,
				int channelIndexMask, int audioFormat, int bufferSize, int[] session, Parcel source,
				long nativeRecord, int sharedHistory, int halFlags) {
			return AudioRecord.ERROR;
		}
	}

	@Before
	public void setUp() {
		// Installed before any activity starts, because the source provider is what hands FedMic
		// the AudioRecord the meter creates.
		mic = FedMic.install();
		// Keeps the first-run dialog closed; asksForTheDisclaimerOnTheFirstRun clears this value
		// to see the dialog.
		prefs().edit().putBoolean("firstTime", false).commit();
	}

	@After
	public void tearDown() {
		// Only a live activity is finished here; the disclaimer and exit tests destroy theirs
		// themselves.
		if (meter != null && !meter.get().isDestroyed())
			meter.pause().stop().destroy();
		// Queues one more frame so a reader thread still blocked in readInShortArray returns
		// instead of outliving the test.
		mic.release();
	}

	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	/** Stores settings as the Settings screen does: "true"/"false" as booleans, the rest as text. */
	static void set(String... settings) {
		SharedPreferences.Editor editor = prefs().edit();
		// Arguments come as key and value pairs; an odd count throws
		// ArrayIndexOutOfBoundsException on the missing value.
		for (int i = 0; i < settings.length; i += 2) {
			String value = settings[i + 1];
			// Checkbox settings hold booleans, and getBoolean on a key holding a string throws
			// ClassCastException. Numbers such as "70" therefore stay text, as the list and edit
			// settings store them.
			if (value.equals("true") || value.equals("false"))
				editor.putBoolean(settings[i], Boolean.parseBoolean(value));
			else
				editor.putString(settings[i], value);
		}
		// commit writes synchronously, so the activity started next reads the new values.
		editor.commit();
	}

	private soundMeter start(String... settings) {
		set(settings);
		// setup takes the activity through create, start, postCreate, resume and visible in order.
		meter = Robolectric.buildActivity(soundMeter.class).setup();
		shadowOf(Looper.getMainLooper()).idle();
		return meter.get();
	}

	/**
	 * Leaves the meter and comes back with the given settings. The read in flight meanwhile lands in
	 * the buffer that onStart replaced, so its frame reads 0 dB; it is fed here.
	 */
	private void restart(String... settings) throws InterruptedException {
		// The activity stops before the settings change, so the new values take effect only when
		// restart runs onStart again.
		meter.pause().stop();
		set(settings);
		meter.restart().resume();
		// Amplitude 1 is enough, because this frame lands in the discarded buffer and its value is
		// never shown.
		mic.feed(1);
	}

	private String text(int id) {
		// trim drops only the outer whitespace, so the Display text keeps its inner newline and
		// indent.
		return ((TextView) meter.get().findViewById(id)).getText().toString().trim();
	}

	/** Clicks the button showing the given word, as a finger would. */
	static void click(Activity activity, String word) {
		ArrayList<View> found = new ArrayList<>();
		// The search covers the whole window and matches any view whose text contains the word. If
		// no button remains after the filter, get(0) throws before the assertion runs.
		activity.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
		found.removeIf(view -> !(view instanceof Button));
		// performClick returns false when no click listener is set, so the assertion also shows
		// the button is wired.
		assertTrue(word + " is shown", found.get(0).performClick());
		// Runs the work the click posted before the caller looks at the screen.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void opensTheMeter() throws Exception {
		soundMeter a = start();
		for (int id : new int[] { R.id.Parent, R.id.Logo, R.id.Face, R.id.Strelka, R.id.Strelka1, R.id.value,
				R.id.max, R.id.min, R.id.Display, R.id.Ad })
			assertTrue(a.findViewById(id).isShown());
		assertNotEquals(Typeface.DEFAULT, ((TextView) a.findViewById(R.id.Display)).getTypeface());
		// The graph buffer is static and expected to exist after start even with the graph off.
		assertNotNull(soundMeter.lines);
		// recording() waits for the meter's first read, so the recorder has already started by
		// then.
		assertEquals(AudioRecord.RECORDSTATE_RECORDING, mic.recording().getRecordingState());
	}

	@Test
	public void measuresTheMicrophone() throws Exception {
		soundMeter a = start();
		mic.feed(1000); // 1.2 x 10 x ln(1000) = 82.9
		// The shown value drops the fraction: 82.9 reads as 82.
		assertEquals("82 dB", text(R.id.value));
		// With default settings the test expects 44100 Hz and voice-recognition input;
		// releasesOnStopAndComesBackWithFreshSettings checks the other branch.
		assertEquals(44100, mic.record.getSampleRate());
		assertEquals(MediaRecorder.AudioSource.VOICE_RECOGNITION, mic.record.getAudioSource());
		assertTrue(a.findViewById(R.id.Strelka).getAnimation() instanceof RotateAnimation);
		mic.feed(100); // 55.3, held by 10% of the fall: 55 + 2.7
		assertEquals("57 dB", text(R.id.value));
		// Min records the shown, held 57 and not the raw 55.3.
		assertEquals("Max: 82 dB", text(R.id.max));
		assertEquals("Min: 57 dB", text(R.id.min));
	}

	@Test
	public void showsTheAverageAndHowItFeels() throws Exception {
		// With set_average at 1, the test expects dashes through twenty frames and a figure on the
		// twenty-first.
		start("set_average", "1");
		for (int i = 0; i < 20; i++)
			mic.feed(1000);
		assertEquals("Average level: -- dB\n    User feel: --", text(R.id.Display));
		mic.feed(1000);
		assertEquals("Average level: 82 dB\n    User feel: Noisy", text(R.id.Display));
		// Twenty-one quiet frames follow so the next average is drawn from them; the test expects
		// 27 dB to read Quiet and 82 to read Noisy.
		for (int i = 0; i < 21; i++)
			mic.feed(10); // 32 as the needle falls, then 27
		assertEquals("Average level: 27 dB\n    User feel: Quiet", text(R.id.Display));
	}

	@Test
	public void drawsTheGraph() throws Exception {
		soundMeter a = start("set_graph", "true");
		// Reset first, so the graph starts from an empty buffer.
		click(a, "Reset");
		mic.feed(1000);
		mic.feed(1000);
		float[] lines = soundMeter.lines;
		// lines holds segments as x0, y0, x1, y1, so lines[0] and lines[1] are the start of the
		// newest segment and lines[4] the start of the one before it.
		int h = a.findViewById(R.id.Display).getHeight(), startX = lines.length / 115;
		// With the graph on, the Display carries no text.
		assertEquals("", text(R.id.Display));
		assertEquals(startX, lines[0], 0);
		// For a 600-pixel display and startX 10, the expected y is 600 - 49200 / 151 - (int) 8.1 =
		// 600 - 325.83 - 8 = 266.17.
		assertEquals(h - h * 82 / 151f - (int) (startX * 0.81f), lines[1], 0.01);
		assertEquals("the older segment moved one coarse step", startX + 3, lines[4], 0);
		click(a, "Reset");
		mic.feed(1000);
		// After another Reset and one frame, the test expects the buffer cleared to -100 and the
		// average text back on the Display.
		assertEquals(-100, lines[0], 0);
		assertTrue(text(R.id.Display).startsWith("Average level"));
	}

	@Test
	public void resetClearsMinMaxAndTheAverage() throws Exception {
		soundMeter a = start("set_average", "1");
		for (int i = 0; i < 21; i++)
			mic.feed(1000);
		// 82.9 falls to 55.3 with a tenth of the fall held, so the minimum reads 57.
		mic.feed(100);
		assertEquals("Min: 57 dB", text(R.id.min));
		click(a, "Reset");
		click(a, "Reset");
		// After the two Resets the same frame reads 55, not 57, so the reset also cleared the
		// needle's hold; 55 then becomes both max and min.
		mic.feed(100);
		assertEquals("Max: 55 dB", text(R.id.max));
		assertEquals("Min: 55 dB", text(R.id.min));
		assertEquals("Average level: -- dB\n    User feel: --", text(R.id.Display));
	}

	/** Where a view's animation leaves the corner (0, 0) of a 10 x 10 view. */
	private static float cornerAfter(View v) {
		Animation a = v.getAnimation();
		if (a == null)
			return 0; // done and not held: the view is upright
		// Initializing with a 10 x 10 size makes the corner's position easy to read.
		a.initialize(10, 10, 10, 10);
		Transformation t = new Transformation();
		// The sample at time 0 starts the animation, and the sample 10 s later is past any
		// duration, so the transform is the finished one.
		a.getTransformation(0, t);
		a.getTransformation(10_000, t);
		float[] corner = { 0, 0 };
		t.getMatrix().mapPoints(corner);
		// A half turn or mirror about the centre moves the corner to x = 10; an upright view
		// leaves it at 0.
		return Math.round(corner[0]);
	}

	@Test
	public void flipsTheDisplay() {
		soundMeter a = start();
		// The needles are not in this list; only these four views are expected to turn.
		int[] turned = { R.id.Logo, R.id.Face, R.id.Display, R.id.Ad };
		click(a, "Flip");
		for (int id : turned)
			assertEquals(10, cornerAfter(a.findViewById(id)), 0);
		click(a, "Flip");
		for (int id : turned)
			assertEquals(0, cornerAfter(a.findViewById(id)), 0);
	}

	@Test
	public void vibratesOncePerRiseAboveTheAlarm() throws Exception {
		// With the alarm at 70 dB, the first 82.9 frame crosses it.
		soundMeter a = start("set_alarm", "true", "set_alarmvalue", "70");
		Vibrator vibrator = a.getSystemService(Vibrator.class);
		mic.feed(1000);
		assertTrue(shadowOf(vibrator).isVibrating());
		// cancel clears the shadow's vibrating state, so the next check sees only a vibration
		// started by the next frame.
		vibrator.cancel();
		mic.feed(1000);
		assertFalse("still above: no new alarm", shadowOf(vibrator).isVibrating());
		mic.feed(100); // 57: below 70 re-arms it
		mic.feed(1000);
		assertTrue(shadowOf(vibrator).isVibrating());
	}

	@Test
	public void measuresTheOutputMix() throws Exception {
		start();
		meter.pause().stop();
		set("set_mic", "false");
		meter.restart().resume();
		mic.release(); // ends the microphone read in flight
		// Read by field name, so renaming that field in the activity breaks this test.
		Visualizer visualizer = ReflectionHelpers.getField(meter.get(), "visualizer");
		// The source is set on the visualizer the meter already created, after the microphone read
		// ended.
		shadowOf(visualizer).setSource(new ShadowVisualizer.VisualizerSource() {
			@Override
			public int getWaveForm(byte[] waveform) {
				java.util.Arrays.fill(waveform, (byte) -88); // 168: 40 above the midpoint
				return Visualizer.SUCCESS;
			}
		});
		// Output capture is not paced by FedMic, so the loop sleeps and idles up to 100 times,
		// about five seconds, until the reading appears.
		for (int i = 0; i < 100 && !text(R.id.value).equals("84 dB"); i++) { // sqrt(40 x 1.2 x 150) = 84.9
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertEquals("84 dB", text(R.id.value));
		restart("set_mic", "true");
		// Going back to the microphone is expected to drop the visualizer field and release the
		// old instance, whose getEnabled then throws.
		assertNull(ReflectionHelpers.getField(meter.get(), "visualizer"));
		assertThrows("released", IllegalStateException.class, visualizer::getEnabled);
	}

	@Test
	public void appliesSmoothing() throws Exception {
		start("set_update", "3");
		mic.feed(1000);
		// With update 3, half of the 27.6 dB fall from 82.9 to 55.3 is held: 55 + 13.8 = 68.8,
		// shown as 68.
		mic.feed(100);
		assertEquals("half the fall held", "68 dB", text(R.id.value));
		restart("set_update", "fast");
		mic.feed(1000);
		// A quarter of the same fall held gives 55 + 6.9 = 61.9, shown as 61.
		mic.feed(100);
		assertEquals("no number: a quarter held", "61 dB", text(R.id.value));
		restart("set_weight", "false", "set_update", "1");
		mic.feed(1000);
		assertEquals("unweighted reads 2 dB lower", "80 dB", text(R.id.value));
	}

	@Test
	public void appliesCalibrationAndHeadroom() throws Exception {
		start("set_calvalue", "1.0");
		// Calibration 1.0 in place of 1.2 gives 1.0 x 10 x ln(1000) = 69.08, shown as 69.
		mic.feed(1000);
		assertEquals("69 dB", text(R.id.value));
		restart("set_calvalue", "high");
		mic.feed(1000);
		assertEquals("no number: 1.2", "82 dB", text(R.id.value));
		restart("set_headroom", "true", "set_headvalue", "85");
		mic.feed(1000);
		assertEquals("7 / (85 - 82.9) added", "85 dB", text(R.id.value));
		restart("set_headvalue", "loud");
		mic.feed(1000);
		assertEquals("no number: 110, too far to add", "82 dB", text(R.id.value));
	}

	@Test
	public void appliesTheLooks() throws Exception {
		// Each look is set one way here and the opposite way on restart, so both branches of every
		// setting are checked.
		soundMeter a = start("set_background", "3", "set_face", "true", "set_logo", "true", "set_screen", "false",
				"set_fullscreen", "false");
		View parent = a.findViewById(R.id.Parent);
		assertEquals(R.drawable.background2, shadowOf(parent.getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.face1, shadowOf(a.findViewById(R.id.Face).getBackground()).getCreatedFromResId());
		assertEquals(View.GONE, a.findViewById(R.id.Logo).getVisibility());
		assertFalse(parent.getKeepScreenOn());
		// Even with fullscreen off, the test expects the plain fullscreen flag; with it on, it
		// expects the navigation and immersive flags as well.
		assertEquals(View.SYSTEM_UI_FLAG_FULLSCREEN, a.getWindow().getDecorView().getSystemUiVisibility());
		restart("set_background", "8", "set_face", "false", "set_logo", "false", "set_screen", "true",
				"set_fullscreen", "true");
		assertEquals(R.drawable.background6, shadowOf(parent.getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.face, shadowOf(a.findViewById(R.id.Face).getBackground()).getCreatedFromResId());
		assertEquals(View.VISIBLE, a.findViewById(R.id.Logo).getVisibility());
		assertTrue(parent.getKeepScreenOn());
		assertEquals(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY, a.getWindow().getDecorView().getSystemUiVisibility());
	}

	@Test
	public void asksForTheDisclaimerOnTheFirstRun() {
		// Removing firstTime makes this look like a first run.
		prefs().edit().clear().commit();
		start();
		Dialog box = ShadowDialog.getLatestDialog();
		assertTrue(box.isShowing());
		// Yes is expected to close the box and store firstTime as false.
		box.findViewById(R.id.dialog_box_yes).performClick();
		assertFalse(box.isShowing());
		assertFalse(prefs().getBoolean("firstTime", true));
		meter.pause().stop().destroy();
		// Cleared again so the new activity asks once more; No is expected to finish it.
		prefs().edit().clear().commit();
		soundMeter again = start();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_box_no).performClick();
		assertTrue(again.isFinishing());
	}

	@Test
	@Config(shadows = NoMic.class)
	public void saysWhenRecordingCannotStart() {
		start();
		// The toast is custom, so it is matched by the id of its text view as well as by its text.
		assertTrue(ShadowToast.showedCustomToast("Cannot initialize recording", R.id.dialog_toast_text));
	}

	@Test
	@Config(shadows = DeniedMic.class)
	public void saysWhenTheMicrophoneIsDeniedAndStopsReading() throws Exception {
		start();
		assertTrue(ShadowToast.showedCustomToast("Cannot initialize recording", R.id.dialog_toast_text));
		// Gives a reader thread that kept reading the failed recorder time to post frames; an idle
		// looper afterwards shows none arrived.
		Thread.sleep(200);
		assertTrue("no frames from failed reads", shadowOf(Looper.getMainLooper()).isIdle());
	}

	@Test
	public void slidesInTheAdBanner() {
		LinearLayout ad = start().findViewById(R.id.Ad);
		assertTrue(ad.getChildAt(0) instanceof AdView);
		assertTrue(shadowOf(ad).getAnimations().get(0) instanceof TranslateAnimation);
	}

	@Test
	public void releasesOnStopAndComesBackWithFreshSettings() throws Exception {
		soundMeter a = start();
		// Waits for the first read, so the recorder is the one actually in use.
		AudioRecord first = mic.recording();
		meter.pause().stop();
		// Stopping the activity is expected to release the recorder, leaving it uninitialized.
		assertEquals(AudioRecord.STATE_UNINITIALIZED, first.getState());
		// The checkboxes are changed through the real Settings screen, so the values are stored
		// the way the app itself stores them.
		Settings settings = Robolectric.buildActivity(Settings.class).setup().get();
		((CheckBoxPreference) settings.findPreference("set_high")).setChecked(false);
		((CheckBoxPreference) settings.findPreference("set_agc")).setChecked(false);
		meter.restart().resume();
		mic.feed(1000); // in flight at the restart: see restart()
		mic.feed(1000);
		// With high rate and AGC both off, the meter is expected to record at 8000 Hz from the
		// plain microphone.
		assertEquals(8000, mic.record.getSampleRate());
		assertEquals(MediaRecorder.AudioSource.MIC, mic.record.getAudioSource());
		assertEquals("82 dB", text(R.id.value));
		shadowOf(a).clickMenuItem(R.id.exit);
		assertTrue(a.isFinishing());
		meter.pause().stop().destroy();
		// The test expects the Exit item to have the process killed once the activity is
		// destroyed.
		assertTrue(ShadowProcess.wasKilled(Process.myPid()));
	}
}
