/*
 * Handles the reply to a playlist request made from a TidalTracksFragment. A failure posts an
 * error task through the fragment's handler. A success starts a second TidalApi call that carries
 * the reply string along.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.action.tidal.FavoriteCallback;
import com.galsaza.action.tidal.TidalAccount;
import com.galsaza.action.tidal.TidalApi;
import com.galsaza.model.tidal.TidalTrackItem;

/**
 * Failures are posted to handler. Success calls the API directly on the reply's thread.
 */
final class AddToPlaylistCallback implements FavoriteCallback {

	final TidalTracksFragment owner;

	AddToPlaylistCallback(TidalTracksFragment tidaltracksfragment) {
		owner = tidaltracksfragment;
	}

	@Override
	public final void onFailure() {
		if (owner.handler == null)
			return;
		owner.handler.post(new AddToPlaylistFailedTask(this));
		return;
	}

	@Override
	public final void onSuccess(String s) {
		TidalAccount.getInstance();
		// The session id comes from the login status stored under the fragment's sourceName.
		String accountId = TidalAccount.loadLoginStatus(owner.sourceName).sessionId;
		// selectedItem must be a TidalTrackItem, or this cast throws ClassCastException.
		TidalApi.deleteTrackFromPlaylist(
				((TidalTrackItem) owner.selectedItem).artistName,
				owner.optionsDialog.selectedIndex, accountId, s, owner.unusedCallback);
	}
}
