/*
 * Shows a static notice screen whose only live control is the header back button, wired to
 * StereoBoommCloseClickListener. The header title is the sourcemanage_stereoboomm_002 string
 * upper-cased, the more button is hidden, and on destroy InputMethodUtils.clearInputMethodLeak
 * receives the activity.
 */
package com.galsaza.view.pagesmsccontent.spotify;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.utils.InputMethodUtils;

public class StereoBoommInfo extends Activity {
	Button backButton = null;
	Button moreButton = null;
	TextView titleText = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.stereoboomm_notice);
		backButton = (Button) findViewById(R.id.vback);
		titleText = (TextView) findViewById(R.id.vtitle);
		String str = WAApplication.instance.getResources().getString(R.string.sourcemanage_stereoboomm_002);
		titleText.setText(str.toUpperCase());
		moreButton = (Button) findViewById(R.id.vmore);
		// INVISIBLE rather than GONE keeps the button's space in the header while it takes no
		// clicks.
		moreButton.setVisibility(View.INVISIBLE);

		backButton.setOnClickListener(new StereoBoommCloseClickListener(this));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		InputMethodUtils.clearInputMethodLeak(this);
	}
}
