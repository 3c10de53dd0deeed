/*
 * Finishes SpotifyActivity when the header's more button is clicked; that button is hidden on that
 * screen.
 */
package com.galsaza.view.pagesmsccontent.spotify;

import android.view.View;

final class SpotifyCloseClickListener implements View.OnClickListener {
	final SpotifyActivity activity;

	SpotifyCloseClickListener(SpotifyActivity act) {
		activity = act;
	}

	@Override
	public final void onClick(View view) {
		activity.finish();
	}
}
