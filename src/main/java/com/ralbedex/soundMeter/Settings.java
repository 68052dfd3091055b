/*
 * Shows the preference screen built from R.xml.settings and attaches click handlers to two of its
 * entries, found by key. One handler opens the myUsage screen. The other erases all default shared
 * preferences, shows a toast through soundMeter.Show_Toast and closes this screen.
 */
package com.ralbedex.soundMeter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.widget.Toast;

public class Settings extends PreferenceActivity {

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.settings);

		// The key must match an entry in R.xml.settings, or findPreference returns null and the
		// listener call below throws.
		Preference set_custom = findPreference("set_custom");
		set_custom
				.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
					@Override
					public boolean onPreferenceClick(Preference preference) {
						startActivity(new Intent(getBaseContext(), myUsage.class));
						return true;
					}
				});

		Preference set_reset = findPreference("set_reset");
		set_reset
				.setOnPreferenceClickListener(new Preference.OnPreferenceClickListener() {
					@Override
					public boolean onPreferenceClick(Preference preference) {
						// commit() writes the cleared preferences synchronously, so they are empty
						// before finish() returns. Any later lookup then gets the default value
						// passed to its getter.
						SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
						prefs.edit().clear().commit();
						soundMeter.Show_Toast(getApplicationContext(),"Default settings loaded", Toast.LENGTH_SHORT);
						finish();
						return true;
					}
				});

	}

}
