/*
 * Measures sound level on Android and shows it as two rotating needles, current, minimum and
 * maximum readings, and either a running average with a loudness label or a scrolling line graph.
 * onCreate sizes the views from the screen width, and onStart reads the preferences, builds either
 * an AudioRecord on the microphone or a Visualizer on output session 0, sets running and starts
 * the record_ worker. The worker turns each buffer into dB (and dBR on the microphone path) and
 * posts mUpdate to a main-thread handler, which runs mUpdateUi only once the static lines array
 * has been set. onStop and onDestroy clear running and release the audio objects, and onDestroy
 * ends the process unless dont was set by a move to another screen.
 */
package com.ralbedex.soundMeter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.media.audiofx.Visualizer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Fields such as dB, dBR and running are written by the record_ worker thread and read on the main
 * thread by mUpdateUi and the lifecycle methods.
 */
public class soundMeter extends Activity {

	/**
	 * Display shows the average and loudness text in mode 0 and is blanked in mode 1, while value,
	 * max and min show the current, highest and lowest smoothed readings.
	 */
	private TextView Display, value, max, min;
	/**
	 * Strelka and Strelka1 are the two needle layouts, each rotated about its bottom centre, and
	 * ad holds the banner AdView.
	 */
	private LinearLayout ParentWindow, Strelka, Strelka1, Logo, ad;
	private FrameLayout Face;
	private Vibrator vibra;
	private AdView adView;
	private Dialog disclaimer;

	/**
	 * previousdB and previousdBR hold what the previous frame showed; mUpdateUi smooths and animates
	 * from them.
	 */
	private int dB = 0, dBA = 0, dB_ = 0, mode = 0, mindB = 0, maxdB = 0,
			width = 0, previousdB = 0, averagei = 0, alarmdB = 90, averages = 50,
			waveformSize = 0, buffersize = 0, headvalue = 110;

	/**
	 * calibration scales the log in the microphone path and the mean amplitude in the visualizer
	 * path, fallout is the share of a falling gap kept from the previous frame, and dBR is the
	 * unrounded microphone level.
	 */
	private float calibration = 1.2f, amplitude = 0, fallout = 0.25f,
			previousdBR = 0, dBR_ = 0, dBR = 0;

	/**
	 * rotated changes at once in rotate(), while rotated1 follows it only after the pause task's
	 * delay and controls the fixed face rotation in mUpdateUi.
	 */
	private boolean rotated = false, rotated1 = false;

	/**
	 * Preference strings are parsed in onStart, and a default is put back whenever parsing fails.
	 */
	private String set_headvalue = "110", set_alarmvalue = "90",
			set_calvalue = "1.2", loudness = "--", set_background = "1",
			set_average = "2", set_update = "2";

	/**
	 * dont is true while another of the app's screens is being opened, so that onDestroy skips
	 * killing the process.
	 */
	private boolean set_headroom = false, set_screen = true, set_weight = true,
			set_alarm = false, set_logo = false, set_graph = false,
			set_face = false, set_high = true, running = false, set_mic = true,
			set_agc = true, alarm = false, dont = false;

	public static Paint paint_ = new Paint(), paint__ = new Paint();
	public static boolean set_fullscreen = true;
	/**
	 * Pixel sizes are divided by this density to give dip text sizes, so the resulting text is
	 * sized in real pixels relative to the screen width.
	 */
	public static float dpitopx = 1;
	private AudioRecord audioRecord;
	/**
	 * Sized to buffersize shorts in onStart and filled by AudioRecord.read in the worker.
	 */
	private short[] buffer;

	private Visualizer visualizer;
	private byte[] waveform;
	/**
	 * interval is the needle animation length in ms, derived from buffersize in onStart, and
	 * average sums smoothed readings until averages of them have been gathered.
	 */
	private long interval = 250, average = 0;
	/**
	 * Holds groups of four floats (x1, y1, x2, y2) for the graph segments, with -100 marking an
	 * empty slot.
	 */
	public static float[] lines;
	public static Paint paint = new Paint();
	/**
	 * Created on the main thread with the activity, so runnables posted from the worker run on the
	 * main thread.
	 */
	final Handler mHandler = new Handler();
	final Handler iHandler = new Handler();

	/**
	 * mUpdateUi writes into lines in both modes, so frames are dropped until the array exists.
	 */
	private final Runnable mUpdate = new Runnable() {
		public void run() {

			if (lines != null) {
				mUpdateUi();
			}
		}
	};

	@SuppressLint({ "InlinedApi", "NewApi" })
	private final Runnable iUpdate = new Runnable() {
		@SuppressLint({ "NewApi", "InlinedApi" })
		public void run() {

			getWindow()
					.getDecorView()
					.setSystemUiVisibility(
							View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide
																// nav
																// bar
									| View.SYSTEM_UI_FLAG_FULLSCREEN // hide
																		// status
																		// bar
									| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

			if (set_fullscreen) {
				iHandler.postDelayed(this, 1000);
			}

		}
	};

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, because requesting them after
		// content is added throws.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main);

		try {
			vibra = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		} catch (Exception e) {
		}
		try {
			Class.forName("android.os.AsyncTask");
		} catch (Throwable e) {
		}

		ad = (LinearLayout) findViewById(R.id.Ad);
		adView = new AdView(this);
		adView.setAdSize(AdSize.BANNER);
		adView.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
		ad.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		// When the banner loads, it plays R.anim.ad or R.anim.adr depending on rotated, so it
		// comes in matching the current orientation.
		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				try {
					if (rotated == false)
						ad.startAnimation(AnimationUtils.loadAnimation(
								soundMeter.this, R.anim.ad));
					else {
						ad.startAnimation(AnimationUtils.loadAnimation(
								soundMeter.this, R.anim.adr));
					}
				} catch (Exception e) {

					e.printStackTrace();

				}
			}
		});
		Display = ((TextView) findViewById(R.id.Display));
		value = ((TextView) findViewById(R.id.value));
		max = ((TextView) findViewById(R.id.max));
		min = ((TextView) findViewById(R.id.min));
		ParentWindow = (LinearLayout) findViewById(R.id.Parent);
		Strelka = (LinearLayout) findViewById(R.id.Strelka);
		Strelka1 = (LinearLayout) findViewById(R.id.Strelka1);
		Logo = (LinearLayout) findViewById(R.id.Logo);
		Face = (FrameLayout) findViewById(R.id.Face);

		try {
			Display.setTypeface(Typeface.createFromAsset(getAssets(),
					"LCD_Display.ttf"));
		} catch (Exception e) {
		}

		// get display density
		dpitopx = getBaseContext().getResources().getDisplayMetrics().density;

		// getRealMetrics (API 17+) reports the full display including system bars, while older
		// levels fall back to the resource metrics.
		if (Build.VERSION.SDK_INT >= 17) {
			DisplayMetrics displaymetrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getRealMetrics(
					displaymetrics);
			// You can get width here
			width = displaymetrics.widthPixels;
		} else
			width = getBaseContext().getResources().getDisplayMetrics().widthPixels;

		// The face is a square 50 px narrower than the screen, for example 1030 x 1030 on a 1080
		// px wide screen.
		Face
				.setLayoutParams(new FrameLayout.LayoutParams(
						width - 50, width - 50));

		// The logo height is 19% of the width on screens up to 240 px and 25.4% otherwise, for
		// example 274 px on a 1080 px screen.
		if (width <= 240)
			Logo.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT, (int) (width * 0.19f)));
		else
			Logo.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.FILL_PARENT,
					(int) (width * 0.254f)));

		// For example, a 1080 px width gives a 756 x 183 text box with a 54 px top margin.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				(int) (width * 0.7f), (int) (width * 0.17f));
		params.topMargin = width / 20;
		Display.setLayoutParams(params);

		// Integer width/22 in pixels divided by density gives dip, for example 1080/22 = 49 px,
		// which is 18.7 dip at density 2.625, so the text ends up about 49 px tall.
		Display.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (width / 22)
				/ dpitopx);

		// Each needle is 2.5% wide and 38% tall of the face side and is anchored at the bottom,
		// for example 25 x 391 px with a 290 px bottom margin on a 1030 px face; Strelka1 sits 3
		// px lower.
		FrameLayout.LayoutParams params_ = new FrameLayout.LayoutParams(
				(int) ((width - 50) * 0.025), (int) ((width - 50) * 0.38));
		params_.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		params_.bottomMargin = (int) ((width - 50) * 0.282);
		params_.leftMargin = (int) ((width - 50) * 0.005);
		Strelka.setLayoutParams(params_);

		FrameLayout.LayoutParams params__ = new FrameLayout.LayoutParams(
				(int) ((width - 50) * 0.025), (int) ((width - 50) * 0.38));
		params__.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		params__.bottomMargin = (int) ((width - 50) * 0.279);
		params__.leftMargin = (int) ((width - 50) * 0.005);
		Strelka1.setLayoutParams(params__);

		FrameLayout.LayoutParams params___ = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		params___.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		params___.bottomMargin = (int) ((width - 50) * 0.070);
		value.setLayoutParams(params___);

		value.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (width / 20) / dpitopx);

		FrameLayout.LayoutParams params____ = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		params____.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		params____.bottomMargin = (int) ((width - 50) * 0.180);

		// min and max share one LayoutParams and are told apart only by the space padding added to
		// their text in mUpdateUi.
		min.setLayoutParams(params____);
		max.setLayoutParams(params____);

		min.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (width / 32) / dpitopx);
		max.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (width / 32) / dpitopx);

		// With previousdB and dB_ both 0, these animations hold the needles at their rest angles
		// of -46 and -47.5 degrees, and fillAfter keeps that pose.
		Animation an = new RotateAnimation(-46f + previousdB / 11f, -46f + dB_
				/ 11f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 1.0f);

		an.setDuration(interval);
		an.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);
		an.setFillEnabled(true);
		an.setFillAfter(true);

		Animation an1 = new RotateAnimation(-47.5f + previousdB / 1.068f,
				-47.5f + dB_ / 1.068f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 1.0f);

		an1.setDuration(interval);
		an1.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);
		an1.setFillEnabled(true);
		an1.setFillAfter(true);

		Strelka.startAnimation(an);
		Strelka1.startAnimation(an1);
		Show_Disclaimer();
	}

	@SuppressLint("NewApi")
	@Override
	public void onStart() {
		// Preferences are read again on every onStart, so changes made in Settings apply when the
		// user returns.
		super.onStart();

		// preferences

		SharedPreferences SPsettings = PreferenceManager
				.getDefaultSharedPreferences(getBaseContext());
		set_fullscreen = SPsettings.getBoolean("set_fullscreen", true);
		set_alarmvalue = SPsettings.getString("set_alarmvalue", "90");
		set_background = SPsettings.getString("set_background", "1");
		set_headvalue = SPsettings.getString("set_headvalue", "110");
		set_calvalue = SPsettings.getString("set_calvalue", "1.2");
		set_average = SPsettings.getString("set_average", "2");
		set_update = SPsettings.getString("set_update", "2");
		set_mic = SPsettings.getBoolean("set_mic", true);
		set_agc = SPsettings.getBoolean("set_agc", true);
		set_mic = SPsettings.getBoolean("set_mic", true);
		set_high = SPsettings.getBoolean("set_high", true);
		set_face = SPsettings.getBoolean("set_face", false);
		set_logo = SPsettings.getBoolean("set_logo", false);
		set_graph = SPsettings.getBoolean("set_graph", false);
		set_alarm = SPsettings.getBoolean("set_alarm", false);
		set_screen = SPsettings.getBoolean("set_screen", true);
		set_weight = SPsettings.getBoolean("set_weight", true);
		set_headroom = SPsettings.getBoolean("set_headroom", false);

		ParentWindow.setKeepScreenOn(set_screen);

		// set_logo set to true hides the logo.
		if (set_logo) {
			Logo.setVisibility(View.GONE);
		} else
			Logo.setVisibility(View.VISIBLE);

		try {
			// Integer.decode also accepts 0x hex and leading-zero octal, and any text it cannot
			// parse falls back to 90.
			alarmdB = Integer.decode(set_alarmvalue);
		} catch (NumberFormatException nFE) {
			alarmdB = 90;
		}
		try {
			headvalue = Integer.decode(set_headvalue);
		} catch (NumberFormatException nFE) {
			headvalue = 110;
		}

		if (set_face)
			Face.setBackgroundResource(R.drawable.face1);
		else
			Face.setBackgroundResource(R.drawable.face);

		// The rate is 44100 Hz when set_high is on and 8000 Hz otherwise, and the source is
		// VOICE_RECOGNITION when set_agc is on and MIC otherwise; getMinBufferSize returns a size
		// in bytes or a negative error code.
		try {
			if (set_high) {
				buffersize = AudioRecord.getMinBufferSize(44100,
						AudioFormat.CHANNEL_CONFIGURATION_MONO,
						AudioFormat.ENCODING_PCM_16BIT);
				if (set_agc) {

					audioRecord = new AudioRecord(
							MediaRecorder.AudioSource.VOICE_RECOGNITION, 44100,
							AudioFormat.CHANNEL_CONFIGURATION_MONO,
							AudioFormat.ENCODING_PCM_16BIT, buffersize);
				} else {
					audioRecord = new AudioRecord(
							MediaRecorder.AudioSource.MIC, 44100,
							AudioFormat.CHANNEL_CONFIGURATION_MONO,
							AudioFormat.ENCODING_PCM_16BIT, buffersize);
				}

			} else {
				buffersize = AudioRecord.getMinBufferSize(8000,
						AudioFormat.CHANNEL_CONFIGURATION_MONO,
						AudioFormat.ENCODING_PCM_16BIT);
				if (set_agc) {
					audioRecord = new AudioRecord(
							MediaRecorder.AudioSource.VOICE_RECOGNITION, 8000,
							AudioFormat.CHANNEL_CONFIGURATION_MONO,
							AudioFormat.ENCODING_PCM_16BIT, buffersize);
				} else {
					audioRecord = new AudioRecord(
							MediaRecorder.AudioSource.MIC, 8000,
							AudioFormat.CHANNEL_CONFIGURATION_MONO,
							AudioFormat.ENCODING_PCM_16BIT, buffersize);
				}

			}
		} catch (IllegalArgumentException iAE) {
			Show_Toast(getApplicationContext(), "Cannot initialize recording",
					Toast.LENGTH_SHORT);
		}
		try {
			// A negative error code from getMinBufferSize makes this allocation throw
			// NegativeArraySizeException, which the Exception catch turns into the toast.
			buffer = new short[buffersize];
		} catch (Exception e) {
			Show_Toast(getApplicationContext(), "Cannot initialize recording",
					Toast.LENGTH_SHORT);
		}
		try {
			// If construction failed audioRecord is still null and that toast is already shown; a
			// recorder that was made but not set up, as when the microphone is denied, throws here.
			audioRecord.startRecording();
		} catch (IllegalStateException iSE) {
			Show_Toast(getApplicationContext(), "Cannot initialize recording",
					Toast.LENGTH_SHORT);
		} catch (Exception e) {

		}
		// One buffer's length in seconds times 300 gives the needle animation time, for example
		// 4096 / 44100 * 300 = 27 ms.
		if (set_high) {
			interval = (long) (((float) buffersize / 44100) * 300);
		} else {
			interval = (long) (((float) buffersize / 8000) * 300);
		}

		try {
			calibration = Float.parseFloat(set_calvalue);
		} catch (NumberFormatException nFE) {
			calibration = 1.2f;
		}
		try {
			// Values 1 to 8 pick a background, any other number leaves the current one, and text
			// that is not a number is ignored.
			switch (Integer.decode(set_background)) {
			case 1:
				ParentWindow.setBackgroundResource(R.drawable.background);
				break;
			case 2:
				ParentWindow.setBackgroundResource(R.drawable.background1);
				break;
			case 3:
				ParentWindow.setBackgroundResource(R.drawable.background2);
				break;
			case 4:
				ParentWindow.setBackgroundResource(R.drawable.background3);
				break;
			case 5:
				ParentWindow.setBackgroundResource(R.drawable.background4);
				break;
			case 6:
				ParentWindow.setBackgroundResource(R.drawable.background5);
				break;
			case 7:
				ParentWindow.setBackgroundResource(R.drawable.back_pattern);
				break;
			case 8:
				ParentWindow.setBackgroundResource(R.drawable.background6);
				break;
			}
		} catch (NumberFormatException nFE) {

		}

		try {
			// Values 1 to 5 set how slowly a falling reading drops, from 0 (no hold) to 0.95, and
			// other numbers keep the previous fallout.
			switch (Integer.decode(set_update)) {
			case 1:
				fallout = 0;
				break;
			case 2:
				fallout = 0.1f;
				break;
			case 3:
				fallout = 0.5f;
				break;
			case 4:
				fallout = 0.9f;
				break;
			case 5:
				fallout = 0.95f;
				break;
			}
		} catch (NumberFormatException nFE) {
			fallout = 0.25f;
		}

		try {
			// Sets how many smoothed readings make up one average, from 20 to 200.
			switch (Integer.decode(set_average)) {
			case 1:
				averages = 20;
				break;
			case 2:
				averages = 50;
				break;
			case 3:
				averages = 100;
				break;
			case 4:
				averages = 200;
				break;
			}
		} catch (NumberFormatException nFE) {
			averages = 50;
		}
		// The visualizer path taps output session 0 instead of the microphone and needs API 9 or
		// later; any earlier instance is released first so that only one is held.
		if (!set_mic) {
			if (Build.VERSION.SDK_INT > 8) {
				if (visualizer != null) {
					visualizer.setEnabled(false);
					visualizer.release();
					visualizer = null;
				}
				visualizer = new Visualizer(0);
				// Index 1 of getCaptureSizeRange is the largest capture size allowed.
				waveformSize = Visualizer.getCaptureSizeRange()[1];
				try {
					// setCaptureSize throws IllegalStateException on an enabled Visualizer, so it
					// must come before setEnabled(true); waveform is sized to match.
					visualizer.setCaptureSize(waveformSize);
				} catch (IllegalStateException iSE) {
				}
				visualizer.setEnabled(true);
				waveform = new byte[waveformSize];
			} else {
				Show_Toast(getApplicationContext(), "Unsupported on this device", Toast.LENGTH_SHORT);
			}
		}
		// The immersive-sticky flag used by iUpdate exists from API 19, so the loop is only
		// started or stopped there.
		if (Build.VERSION.SDK_INT > 18) {
			if (set_fullscreen) {
				iHandler.post(iUpdate);
			} else {
				iHandler.removeCallbacks(iUpdate);
				getWindow()
						.getDecorView()
						.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
			}
		}
		// running must be set before the task starts, because its loop ends as soon as it reads
		// false.
		running = true;

		try {
			Class.forName("android.os.AsyncTask");
		} catch (Throwable e) {
		}
		new record_().execute();
		// Cleared here so that once the user is back on this screen, destroying it ends the
		// process again.
		dont = false;
	}

	@Override
	public void onPause() {

		// The AdView is paused and resumed along with the activity lifecycle.
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {

		if (adView != null) {
			adView.resume();
		}
		super.onResume();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu, menu);

		return true;
	}

	@Override
	public void onOptionsMenuClosed(Menu menu) {
		// The closed panel drops its view and builds it again only for an invalidated menu.
		invalidateOptionsMenu();
	}

	@Override
	public void onBackPressed() {
		// Leaving with Back lets onDestroy kill the process.
		dont = false;
		super.onBackPressed();
	}

	@Override
	public void openOptionsMenu() {
		Configuration config = getResources().getConfiguration();
		// On screens larger than the large class, the configuration is set to large for the length
		// of the super call and then restored, so the menu opens as on a large screen.
		if ((config.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) > Configuration.SCREENLAYOUT_SIZE_LARGE) {
			int originalScreenLayout = config.screenLayout;
			config.screenLayout = Configuration.SCREENLAYOUT_SIZE_LARGE;
			super.openOptionsMenu();
			config.screenLayout = originalScreenLayout;
		} else {
			super.openOptionsMenu();
		}
	}

	/**
	 * dont is set so that destroying this activity while the about screen shows does not end the
	 * process.
	 */
	public void about(View v) {
		dont = true;
		Intent i = new Intent(getBaseContext(), myAbout.class);
		startActivity(i);
	}

	/**
	 * Clears the statistics and switches between mode 0 (average text) and mode 1 (graph); mindB
	 * set to 0 makes the next reading become the minimum.
	 */
	public void reset(View v) {
		mindB = 0;
		maxdB = 0;
		average = 0;
		dBA = 0;
		averagei = 0;
		if (mode == 1) {
			mode = 0;
		} else {
			mode++;
		}
	}

	public void settings(View v) {
		this.openOptionsMenu();
	}

	@SuppressLint("NewApi")
	@Override
	public void onStop() {

		// running is cleared first so the worker leaves its loop, and stop() on a recorder that
		// never initialised throws IllegalStateException, which is swallowed.
		running = false;
		try {
			if (audioRecord != null) {
				audioRecord.stop();
				audioRecord.release();
				audioRecord = null;
			}
		} catch (IllegalStateException iLe) {
		}
		if (Build.VERSION.SDK_INT > 8) {
			if (visualizer != null) {
				visualizer.setEnabled(false);
				visualizer.release();
				visualizer = null;
			}
		}
		super.onStop();
	}

	@SuppressLint("NewApi")
	@Override
	public void onDestroy() {
		// Repeats the onStop cleanup, which finds nothing to release when onStop has already
		// nulled both objects.
		running = false;
		try {
			if (audioRecord != null) {
				audioRecord.stop();
				audioRecord.release();
				audioRecord = null;
			}
		} catch (IllegalStateException iLe) {
		}
		if (Build.VERSION.SDK_INT > 8) {
			if (visualizer != null) {
				visualizer.setEnabled(false);
				visualizer.release();
				visualizer = null;
			}
		}
		if (adView != null) {
			adView.destroy();
		}
		super.onDestroy();
		// The process is killed after super.onDestroy, unless dont shows that another screen of
		// the app was opened.
		if (!dont)
			android.os.Process.killProcess(android.os.Process.myPid());
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean Return = true;
		switch (item.getItemId()) {
		case R.id.settings:
			// Each menu choice that opens a screen sets dont, while exit clears it so that
			// finish() leads to the process ending.
			dont = true;
			Intent i = new Intent(getBaseContext(), Settings.class);
			startActivity(i);
			break;
		case R.id.about:
			dont = true;
			i = new Intent(getBaseContext(), myAbout.class);
			startActivity(i);
			break;
		case R.id.exit:
			dont = false;
			finish();
			break;
		default:
			Return = super.onOptionsItemSelected(item);
			break;
		}
		return Return;
	}

	@SuppressLint("InflateParams")
	public static void Show_Toast(Context context, String Text, int Duration) {
		Toast toast = new Toast(context);
		LayoutInflater li = LayoutInflater.from(context);
		View view = li.inflate(R.layout.toast_dialog, null);
		toast.setView(view);
		toast.setDuration(Duration);
		((TextView) toast.getView().findViewById(R.id.dialog_toast_text))
				.setText(Text);
		toast.show();
	}

	/**
	 * Runs on the main thread once per posted reading: it smooths dB into dB_, adds the headroom
	 * boost, clamps it, updates min, max, alarm and either the average or the graph, then animates
	 * the needles from previousdB to dB_.
	 */
	private void mUpdateUi() {
		dB_ = dB;
		dBR_ = dBR;
		if (set_weight) {

			// With weighting, a rise is shown at once and a fall keeps fallout of the gap, for
			// example previous 80, new 60 and fallout 0.1 give 62, or 79 with fallout 0.95.
			if (dB_ < previousdB) {

				dB_ += (previousdB - dB_) * fallout;
			}
		} else {

			// Without weighting, 2 is always subtracted and the fallout share of the gap is added,
			// negative on a rise: previous 60, new 80 and fallout 0.1 give 76.
			dB_ = (int) (dB_ - 2 + (previousdB - dB_) * fallout);
		}

		if (set_headroom) {

			if (set_weight) {
				if (dBR_ < previousdBR) {

					dBR_ += (previousdBR - dBR_) * fallout;
				}
			} else {

				dBR_ = dBR_ - 2 + (previousdBR - dBR_) * fallout;
			}

			// hr is the distance below headvalue, floored at 0.5 so the boost 7/hr never exceeds
			// 14; with headvalue 110, dBR_ 103 adds 1 and dBR_ 108 adds 3, and dBR is only set by
			// the microphone path.
			float hr = headvalue - dBR_;

			if (hr < 0.5f)
				hr = 0.5f;

			dB_ += (int) (7f / hr);

		}

		// Shown values are kept in the range 0 to 130 dB.
		if (dB_ > 130)
			dB_ = 130;
		if (dB_ < 0)
			dB_ = 0;

		if (dB_ > maxdB)
			maxdB = dB_;

		// 0 means no minimum yet, so the first reading after a start or reset sets it, and a 0
		// reading leaves it open again.
		if (mindB == 0)
			mindB = dB_;

		if (dB_ < mindB)
			mindB = dB_;

		value.setText("" + dB_ + " dB");
		// The space padding pushes max and min to opposite sides, because both views use the same
		// bottom-centre layout.
		max.setText("                                   Max: " + maxdB
				+ " dB");
		min.setText("Min: " + mindB + " dB                                    ");

		// Vibrates once when the level rises above alarmdB, and rearms only after the level drops
		// back to alarmdB or lower.
		if (set_alarm) {
			if (dB_ > alarmdB) {
				if (!alarm) {
					try {
						vibra.vibrate(200);
					} catch (Exception e) {
					}
					alarm = true;
				}
			} else
				alarm = false;
		}

		if (mode == 0) {

			// After averages readings are summed, the next frame sets dBA by long division without
			// adding its own reading, for example 3025 / 50 = 60.
			if (averagei >= averages) {
				dBA = Math.round(average / averages);
				average = 0;
				averagei = 0;
			} else {
				average = average + dB_;
				averagei++;
			}

			// dBA of 0 shows "--", and each 10 to 20 dB band maps to one label, from "Very quiet"
			// below 20 to "Hazardous" from 120.
			if (dBA == 0)
				loudness = "--";

			if (dBA > 0 && dBA < 20)
				loudness = "Very quiet";
			if (dBA >= 20 && dBA < 30)
				loudness = "Quiet";
			if (dBA >= 30 && dBA < 50)
				loudness = "Normal";
			if (dBA >= 50 && dBA < 70)
				loudness = "Acceptable";
			if (dBA >= 70 && dBA < 80)
				loudness = "Some noise";
			if (dBA >= 80 && dBA < 90)
				loudness = "Noisy";
			if (dBA >= 90 && dBA < 100)
				loudness = "Very noisy";
			if (dBA >= 100 && dBA < 110)
				loudness = "Loud";
			if (dBA >= 110 && dBA < 120)
				loudness = "Very loud";
			if (dBA >= 120)
				loudness = "Hazardous";

			if (dBA == 0)
				Display.setText("    " + "Average level: -- dB" + "\n" + "    "
						+ "User feel: " + loudness);
			else
				Display.setText("    " + "Average level: " + dBA + " dB"
						+ "\n" + "    " + "User feel: " + loudness);

			// Every graph slot is marked empty in mode 0, so a switch to the graph starts without
			// history.
			for (int t = 0; t < lines.length; t++) {
				lines[t] = -100;
			}

		}
		if (mode == 1) {

			// y maps 0 to 151 dB onto the view height, raised by startY, for example height 183
			// and 60 dB give 183 - 72.7 - startY.
			int startX = (int) (lines.length / 115f);
			int startY = (int) (startX * 0.81f);
			int stopX = lines.length;
			int stopY = Display.getHeight();
			int pixel = (int) dpitopx;

			// graph values are capped at 120 dB
			int graphdB = dB_;
			if (graphdB > 120)
				graphdB = 120;
			int graphPreviousdB = previousdB;
			if (graphPreviousdB > 120)
				graphPreviousdB = 120;
			if (set_graph) {
				pixel = (int) (3 * dpitopx);
			}

			// Walks backwards four floats at a time so that each segment moves one slot right,
			// shifted by pixel, only once; when the length is a multiple of four, t runs from
			// length-5 down to 3, so the indexes stay within the array.
			for (int t = stopX - 5; t > 0; t -= 4) {

				if (lines[t - 3] >= 0) {
					lines[t + 1] = lines[t - 3] + pixel;
					lines[t + 2] = lines[t - 2];
					lines[t + 3] = lines[t - 1] + pixel;
					lines[t + 4] = lines[t];

				}
				// Segments whose right end goes past 97% of a quarter of the array length are
				// cleared, which bounds how far the history scrolls.
				if (lines[t + 3] > lines.length / 4 * 0.97f) {
					lines[t + 1] = -100;
					lines[t + 2] = -100;
					lines[t + 3] = -100;
					lines[t + 4] = -100;

				}
			}
			// The newest segment goes in front, joining the current reading to the previous one.
			lines[0] = startX;
			lines[1] = stopY - ((stopY * graphdB) / 151f) - startY;
			lines[2] = startX + pixel;
			lines[3] = stopY - ((stopY * graphPreviousdB) / 151f) - startY;
			Display.setText("");

		}
		// rotated1 turns true 1200 ms after rotate() flips the layout, through the pause task, and
		// from then on each frame holds the face at a fixed 180 degrees.
		if (rotated1) {
			Animation a = new RotateAnimation(180, 180f,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			a.setDuration(interval);

			a.setFillEnabled(true);
			a.setFillAfter(true);

			Face.startAnimation(a);

			// The needle angle is -46 + dB/1.1 degrees about its bottom centre, so 0 dB gives -46
			// and 100 dB gives 44.9, while the second needle uses -47.5 + dB/1.068, giving 46.1 at
			// 100 dB.
			Animation an = new RotateAnimation(-46f + previousdB / 1.1f, -46f
					+ dB_ / 1.1f, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 1.0f);
			an.setDuration(interval);
			an.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);

			an.setFillEnabled(true);
			an.setFillBefore(true);
			an.setFillAfter(true);

			Animation an1 = new RotateAnimation(-47.5f + previousdB / 1.068f,
					-47.5f + dB_ / 1.068f, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 1.0f);
			an1.setDuration(interval);
			an1.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);

			an1.setFillEnabled(true);
			an1.setFillBefore(true);
			an1.setFillAfter(true);

			Strelka.startAnimation(an);
			Strelka1.startAnimation(an1);

		} else {
			Animation an = new RotateAnimation(-46f + previousdB / 1.1f, -46f
					+ dB_ / 1.1f, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 1.0f);
			an.setDuration(interval);
			an.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);

			an.setFillEnabled(true);
			an.setFillBefore(true);
			an.setFillAfter(true);

			Animation an1 = new RotateAnimation(-47.5f + previousdB / 1.068f,
					-47.5f + dB_ / 1.068f, Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 1.0f);
			an1.setDuration(interval);
			an1.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);

			an1.setFillEnabled(true);
			an1.setFillBefore(true);
			an1.setFillAfter(true);

			Strelka.startAnimation(an);
			Strelka1.startAnimation(an1);
		}

		// The smoothed values are stored, so the next frame's fall-off works from what was shown
		// and not from the raw reading.
		previousdB = dB_;
		previousdBR = dBR_;

	}

	public void rotate(View v) {
		// Flipping back turns Logo, Face, Display and the banner from 180 to 360 degrees at
		// offsets of 0, 250, 500 and 750 ms; Face drops its fill, and rotated1 is cleared at once
		// without waiting.
		if (rotated) {
			Animation a = new RotateAnimation(180, 360,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			a.setDuration(1000);
			a.setStartOffset(0);
			a.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);
			a.setFillEnabled(true);
			a.setFillAfter(true);
			Logo.startAnimation(a);
			Animation a1 = new RotateAnimation(180, 360,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			a1.setDuration(1000);
			a1.setStartOffset(250);
			a1.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);
			a1.setFillEnabled(true);
			a1.setFillAfter(false);
			Face.startAnimation(a1);
			Animation a2 = new RotateAnimation(180, 360,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			a2.setDuration(1000);
			a2.setStartOffset(500);
			a2.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);
			a2.setFillEnabled(true);
			a2.setFillAfter(true);
			Display.startAnimation(a2);
			AnimationSet s = new AnimationSet(true);
			s.setFillEnabled(true);
			s.setFillAfter(true);
			// The almost invisible 1750 ms alpha step lasts until the banner's 750 ms offset plus
			// its 1000 ms rotation has ended, which sets the length of the whole set.
			Animation fadeOut = new AlphaAnimation(0.99f, 1.0f);
			fadeOut.setDuration(1750);
			Animation a4 = new RotateAnimation(180, 360,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			a4.setDuration(1000);
			a4.setStartOffset(750);

			a4.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);
			a4.setFillEnabled(true);
			a4.setFillAfter(true);
			s.addAnimation(a4);
			s.addAnimation(fadeOut);
			ad.startAnimation(s);

			rotated = false;
			rotated1 = false;

		} else {
			// Flipping turns the same four views from 0 to 180 degrees with the same stagger, and
			// the pause task then sets rotated1.
			Animation a = new RotateAnimation(0, 180,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			a.setDuration(1000);
			a.setStartOffset(0);
			a.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);
			a.setFillEnabled(true);
			a.setFillAfter(true);
			Logo.startAnimation(a);
			Animation a1 = new RotateAnimation(0, 180,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			a1.setDuration(1000);
			a1.setStartOffset(250);
			a1.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);
			a1.setFillEnabled(true);
			a1.setFillAfter(true);
			Face.startAnimation(a1);
			Animation a2 = new RotateAnimation(0, 180,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			a2.setDuration(1000);
			a2.setStartOffset(500);

			a2.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);
			a2.setFillEnabled(true);
			a2.setFillAfter(true);
			Display.startAnimation(a2);
			AnimationSet s = new AnimationSet(true);
			s.setFillEnabled(true);
			s.setFillAfter(true);
			Animation fadeOut = new AlphaAnimation(0.99f, 1.0f);
			fadeOut.setDuration(1750);
			Animation a4 = new RotateAnimation(0, 180,
					Animation.RELATIVE_TO_SELF, 0.5f,
					Animation.RELATIVE_TO_SELF, 0.5f);
			a4.setDuration(1000);
			a4.setStartOffset(750);
			a4.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);
			a4.setFillEnabled(true);
			a4.setFillAfter(true);
			s.addAnimation(a4);
			s.addAnimation(fadeOut);
			ad.startAnimation(s);

			rotated = true;
			new pause().execute();
		}
	}

	/**
	 * The disclaimer appears only while the "firstTime" preference is true; Yes stores false, and
	 * No closes the dialog and finishes the activity.
	 */
	private void Show_Disclaimer() {
		SharedPreferences SPmSettings = PreferenceManager
				.getDefaultSharedPreferences(getBaseContext());
		boolean firstTime = SPmSettings.getBoolean("firstTime", true);
		if (firstTime) {
			disclaimer = new Dialog(this) {

				@Override
				public void onStart() {
					super.onStart();
					getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
					requestWindowFeature(Window.FEATURE_NO_TITLE);
					setContentView(R.layout.box_disclaimer);

				}
			};
			// The dialog sets its content view in its own onStart, which show() triggers, so the
			// button lookups must come after show().
			disclaimer.show();

			((Button) disclaimer.findViewById(R.id.dialog_box_yes))
					.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {
							SharedPreferences mPreferences = PreferenceManager
									.getDefaultSharedPreferences(getBaseContext());
							SharedPreferences.Editor mEditor = mPreferences
									.edit();
							mEditor.putBoolean("firstTime", false);
							mEditor.commit();

							disclaimer.dismiss();
						}
					});

			((Button) disclaimer.findViewById(R.id.dialog_box_no))
					.setOnClickListener(new View.OnClickListener() {
						public void onClick(View v) {

							disclaimer.dismiss();
							finish();
						}
					});

		}
	}

	private class record_ extends AsyncTask<String, Void, Void> {

		@SuppressLint("NewApi")
		protected Void doInBackground(String... arg0) {

			// Runs on the AsyncTask worker until onStop or onDestroy clears running, or until a
			// read or fetch fails because the recorder never started or onStop released it under
			// the loop; readings reach the UI only through mHandler, which was created on the main
			// thread with the activity.
			while (running) {
				amplitude = 0;

				if (set_mic) {
					try {
						// A negative return from read is an error code and ends the loop, and each
						// read blocks until the buffer is filled.
						if (audioRecord.read(buffer, 0, buffersize) < 0)
							break;
					} catch (Exception e) {
						e.printStackTrace();
						break;
					}

					// Only the first buffersize/2 samples go into the mean absolute amplitude.
					for (int i = 0; i < buffersize / 2; i++) {
						amplitude += Math.abs(buffer[i]);
					}

					amplitude = amplitude / (buffersize / 2);

					// Example: a mean absolute sample of 1000 with calibration 1.2 gives 1.2 * 10 *
					// ln(1000) = 82.9, shown as 82.
					dBR = (float) (calibration * 10.0f * Math.log(amplitude));
					// A mean amplitude under 1 gives a negative log, and mUpdateUi later clamps
					// the shown value at 0.
					dB = (int) (dBR);

					mHandler.post(mUpdate);

				} else {
					if (Build.VERSION.SDK_INT > 8) {
						try {
							visualizer.getWaveForm(waveform);
						} catch (Exception e) {
							break;
						}

						// Java bytes are signed, so 128 - |b| is each unsigned 8-bit sample's
						// distance from the 128 centre, while zero bytes add 0 instead of 128.
						for (int i = 0; i < waveformSize; i++) {
							amplitude += (waveform[i] == 0) ? 0
									: 128 - Math.abs(waveform[i]);
						}
						amplitude = (amplitude / waveformSize) * calibration;

						// Example: a mean distance of 40 with calibration 1.2 gives 48, and sqrt(48 *
						// 150) = 84.8, shown as 84.
						dB = (int) Math.pow((amplitude * 150), 0.5);
					}

					// This post runs even below API 9, where dB is left unchanged.
					mHandler.post(mUpdate);

					// the microphone read blocks by itself; only the visualizer path is throttled
					try {
						Thread.sleep(50);
					} catch (InterruptedException iEe) {
					}
				}

			}

			return null;
		}

	}

	/**
	 * Delays the rotated1 update so that the face's fixed rotation starts only after the flip has
	 * played.
	 */
	private class pause extends AsyncTask<String, Void, Void> {

		@Override
		protected void onPreExecute() {
		}

		protected Void doInBackground(String... arg0) {
			try {
				Thread.sleep(1200);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			return null;
		}

		protected void onPostExecute(Void result) {
			// Runs on the main thread after the 1200 ms sleep, and copies the current rotated
			// value, so a flip back during the wait leaves rotated1 false.
			rotated1 = rotated;
		}

	}
}
