/*
 * Checks the menu and the secondary screens: Settings, About and Usage. Each screen is opened
 * through Robolectric, and buttons and menu rows are found by their visible text and clicked as a
 * user would. Which activity a click started is read from the shadow's queue of started intents.
 * Each test installs a FedMic so a meter that starts reading has a microphone, and releases it
 * afterwards so no reader stays blocked.
 */
package com.ralbedex.soundMeter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.Preference;
import android.view.View;
import android.widget.ListView;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	private FedMic mic;

	@Before
	public void setUp() {
		mic = FedMic.install();
	}

	@After
	public void tearDown() {
		mic.release();
	}

	/**
	 * Idles the main looper after setup so work posted while opening has run.
	 */
	private static <T extends Activity> T open(Class<T> screen) {
		T activity = Robolectric.buildActivity(screen).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	private static Class<?> nextScreen(Activity from) throws ClassNotFoundException {
		// getNextStartedActivity removes the intent it returns, so repeated calls see later
		// starts; when nothing was started it returns null and this line throws.
		return Class.forName(shadowOf(from).getNextStartedActivity().getComponent().getClassName());
	}

	/** Presses Menu, sees the three items in the panel that opens and picks one, as a finger does. */
	private static void pick(soundMeter a, String title) {
		// Opens the menu through the on-screen Menu button rather than a key event.
		MeterTest.click(a, "Menu");
		String[] items = { "Settings", "About", "Exit" };
		ArrayList<View> found = new ArrayList<>();
		// The menu panel opens in a window of its own, so every window but the activity's is
		// searched.
		for (View window : ((ShadowWindowManagerImpl) Shadow.extract(a.getWindowManager())).getViews())
			if (window != a.getWindow().getDecorView())
				for (String item : items)
					window.findViewsWithText(found, item, View.FIND_VIEWS_WITH_TEXT);
		// Exactly three matches also rules out an item appearing twice.
		assertEquals("Settings, About and Exit are shown", items.length, found.size());
		// Matches were added in the order of items, one each, so the title's index picks its view.
		View picked = found.get(Arrays.asList(items).indexOf(title));
		// Climbs from the text view to the row that is a direct child of the ListView, because
		// performItemClick needs that row and its position.
		while (!(picked.getParent() instanceof ListView))
			picked = (View) picked.getParent();
		ListView list = (ListView) picked.getParent();
		int position = list.getPositionForView(picked);
		list.performItemClick(picked, position, list.getItemIdAtPosition(position));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void menuOpensSettingsAboutAndExitEachTime() throws Exception {
		// Shared helper from MeterTest; it keeps the disclaimer dialog closed.
		MeterTest.set("firstTime", "false");
		// Built by hand rather than with open, because the controller is needed to destroy the
		// activity.
		ActivityController<soundMeter> meter = Robolectric.buildActivity(soundMeter.class).setup();
		soundMeter a = meter.get();
		// The same activity opens the menu three times, so each pick works after the one before.
		pick(a, "Settings");
		assertEquals(Settings.class, nextScreen(a));
		pick(a, "About");
		assertEquals(myAbout.class, nextScreen(a));
		pick(a, "Exit");
		assertTrue(a.isFinishing());
		meter.pause().stop().destroy();
	}

	@Test
	public void settingsHoldEveryMeterSettingWithItsDefault() throws Exception {
		// Preferences start empty in each Robolectric test, so the map compared below is exactly
		// what opening Settings stored.
		Settings s = open(Settings.class);
		Map<String, Object> defaults = new HashMap<>();
		for (String key : new String[] { "set_fullscreen", "set_mic", "set_agc", "set_high", "set_screen",
				"set_weight" })
			defaults.put(key, true);
		for (String key : new String[] { "set_face", "set_logo", "set_graph", "set_alarm", "set_headroom" })
			defaults.put(key, false);
		String[] texts = { "set_alarmvalue", "90", "set_background", "1", "set_headvalue", "110", "set_calvalue",
				"1.2", "set_average", "2", "set_update", "2" };
		for (int i = 0; i < texts.length; i += 2)
			defaults.put(texts[i], texts[i + 1]);
		// Map equality also fails on any extra key, or on a value of the wrong type, such as
		// "true" stored as text.
		assertEquals(defaults, MeterTest.prefs().getAll());

		Preference custom = s.findPreference("set_custom");
		// Calls the listener directly instead of clicking through the preference list.
		custom.getOnPreferenceClickListener().onPreferenceClick(custom);
		assertEquals(myUsage.class, nextScreen(s));

		// A non-default value gives reset something to clear; afterwards the store is expected to
		// be empty, not refilled with defaults.
		MeterTest.set("set_high", "false");
		Preference reset = s.findPreference("set_reset");
		reset.getOnPreferenceClickListener().onPreferenceClick(reset);
		assertTrue(MeterTest.prefs().getAll().isEmpty());
		assertTrue(ShadowToast.showedCustomToast("Default settings loaded", R.id.dialog_toast_text));
		assertTrue(s.isFinishing());
	}

	@Test
	public void aboutClosesBothWays() {
		myAbout about = open(myAbout.class);
		MeterTest.click(about, "Close");
		assertTrue(about.isFinishing());
		about = open(myAbout.class);
		// Other apps is expected to open a market link and also close the About screen.
		MeterTest.click(about, "Other apps");
		Intent store = shadowOf(about).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market", store.getData().getScheme());
		assertTrue(about.isFinishing());
	}

	@Test
	public void usageScrollsAThirdAndCloses() {
		myUsage usage = open(myUsage.class);
		ScrollView sv = usage.findViewById(R.id.sv);
		MeterTest.click(usage, "Down");
		// Down is expected to scroll by a third of the scroll view's height, and Up to scroll back
		// to the top.
		assertEquals(sv.getHeight() / 3, sv.getScrollY());
		MeterTest.click(usage, "Up");
		assertEquals(0, sv.getScrollY());
		MeterTest.click(usage, "Close");
		assertTrue(usage.isFinishing());
	}
}
