/*
 * Finishes SpotifyActivity2 when its previous-arrow button is clicked, closing that guide screen.
 */
package com.galsaza.view.pagesmsccontent.spotify;

import android.view.View;

final class Spotify2BackClickListener implements View.OnClickListener {
	final SpotifyActivity2 activity;

	Spotify2BackClickListener(SpotifyActivity2 act) {
		activity = act;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
