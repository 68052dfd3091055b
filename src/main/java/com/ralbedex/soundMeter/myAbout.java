/*
 * A dialog-like About screen with no title bar and a custom window animation. On API levels above
 * 18 it hides the navigation and status bars when soundMeter.set_fullscreen is set. The overridden
 * finish plays a dialog exit animation, and every button handler closes the screen through it.
 */
package com.ralbedex.soundMeter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;

public class myAbout extends Activity {

	@Override
	@SuppressLint({ "InlinedApi", "NewApi" })
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Setting the animation style on the window attributes before the content is shown makes
		// it apply to the window's entrance.
		getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.about);
        // The immersive sticky flag needs API 19, which is why the check is for versions above 18.
        if (Build.VERSION.SDK_INT > 18) {
        	if (soundMeter.set_fullscreen){
	    		View decorView = getWindow().getDecorView();
	    		int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION |
	    				View.SYSTEM_UI_FLAG_FULLSCREEN |
	    		View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
	    		decorView.setSystemUiVisibility(uiOptions);
	    	}
        }
	}
	
	public void finish()
	{
		super.finish();
		// overridePendingTransition only takes effect when called right after finish(). It
		// replaces the default exit transition with the dialog exit animation.
		if (Build.VERSION.SDK_INT>18){
			overridePendingTransition(R.anim.sv_none,R.anim.sv_dialog_exit);
		}
	}

	public void other(View v) {
		// If no app can handle the market URI, startActivity throws. The exception is caught, so
		// the screen still closes.
		try {
			startActivity(new Intent(
					Intent.ACTION_VIEW,
					Uri.parse("market://search?q=pub:\"Sample Developer\"")));
		} catch (Exception e) {
			e.printStackTrace();
		}
		finish();
	}

	public void close(View v) {
		finish();
	}
}
