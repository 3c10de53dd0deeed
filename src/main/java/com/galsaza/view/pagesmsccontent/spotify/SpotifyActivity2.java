/*
 * Shows a second Spotify guide layout in which only the help link and the settings button are in
 * use. The previous arrow and the title are hidden, and the next button, re-skinned as a close
 * icon, is removed from the layout. Listeners are still attached to every control, and both Gotham
 * typefaces are loaded from assets in onCreate.
 */
package com.galsaza.view.pagesmsccontent.spotify;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.galsaza.MusicMecca.R;

public class SpotifyActivity2 extends Activity {
	Button prevButton = null;
	Button nextButton = null;
	Button settingButton = null;
	TextView titleText = null;
	TextView webVisitText = null;

	private Typeface gothamBookFont;
	private Typeface gothamBoldFont;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.spotify_notice_bigmo);

		gothamBookFont = Typeface.createFromAsset(getResources().getAssets(), "fonts/Gotham-Book.ttf");
		gothamBoldFont = Typeface.createFromAsset(getResources().getAssets(), "fonts/Gotham-Bold.ttf");

		prevButton = (Button) findViewById(R.id.veasy_link_prev);
		// INVISIBLE keeps the arrow's space in the layout, while GONE below frees the next
		// button's space.
		prevButton.setVisibility(View.INVISIBLE);

		titleText = (TextView) findViewById(R.id.vtxt_title);
		titleText.setVisibility(View.INVISIBLE);

		nextButton = (Button) findViewById(R.id.veasy_link_next);
		nextButton.setVisibility(View.GONE);
		nextButton.setBackgroundResource(R.drawable.select_icon_close);
		webVisitText = (TextView) findViewById(R.id.spotify_web_visit);
		settingButton = (Button) findViewById(R.id.btn_spotify_setting);

		prevButton.setOnClickListener(new Spotify2BackClickListener(this));
		nextButton.setOnClickListener(new Spotify2CloseClickListener(this));
		webVisitText.setOnClickListener(new Spotify2HelpClickListener(this));
		settingButton.setOnClickListener(new Spotify2LaunchClickListener(this));
	}
}
