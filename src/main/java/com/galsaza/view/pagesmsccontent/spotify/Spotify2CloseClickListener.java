/*
 * Finishes SpotifyActivity2 when its close button is clicked, with the same effect as the back
 * listener.
 */
package com.galsaza.view.pagesmsccontent.spotify;

import android.view.View;

final class Spotify2CloseClickListener implements View.OnClickListener {
	final SpotifyActivity2 activity;

	Spotify2CloseClickListener(SpotifyActivity2 act) {
		activity = act;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
