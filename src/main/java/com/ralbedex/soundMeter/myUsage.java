/*
 * A full-screen usage screen with no title bar whose content scrolls inside the ScrollView
 * R.id.sv. Layout-bound handlers close the screen or scroll it by a third of its visible height.
 */
package com.ralbedex.soundMeter;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ScrollView;

public class myUsage extends Activity {

	ScrollView sv;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);

		// requestWindowFeature must be called before setContentView, or it throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.usage);
		sv = (ScrollView) findViewById(R.id.sv);
	}

	public void close(View v) {
		finish();
	}

	public void up(View v) {
		// For a view 900 px tall this scrolls up by 300. ScrollView stops scrolling at the content
		// edges.
		sv.scrollBy(0, (sv.getHeight() / 3) * -1);
	}

	public void down(View v) {
		sv.scrollBy(0, sv.getHeight() / 3);
	}
}
