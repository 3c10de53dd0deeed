/*
 * Opens the Spotify Connect help page on click by starting an ACTION_VIEW intent for that web
 * address from SpotifyActivity, so the system chooses the app that shows it.
 */
package com.galsaza.view.pagesmsccontent.spotify;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

final class SpotifyHelpClickListener implements View.OnClickListener {
	final SpotifyActivity activity;

	SpotifyHelpClickListener(SpotifyActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent("android.intent.action.VIEW",
				Uri.parse("https://support.spotify.com/us/learn-more/guides/#!/article/spotify-connect"));
		activity.startActivity(intent);
	}
}
