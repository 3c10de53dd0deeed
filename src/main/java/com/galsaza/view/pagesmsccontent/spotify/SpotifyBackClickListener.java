/*
 * Finishes SpotifyActivity when its header back button is clicked, returning to the screen
 * underneath.
 */
package com.galsaza.view.pagesmsccontent.spotify;

import android.view.View;

final class SpotifyBackClickListener implements View.OnClickListener {
	final SpotifyActivity activity;

	SpotifyBackClickListener(SpotifyActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
