package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.action.tidal.FavoriteCallback;

/**
 * Removal results are posted to handler. With no handler, both success and failure are ignored.
 */
final class RemoveCallback implements FavoriteCallback {

	final TidalTracksFragment owner;

	RemoveCallback(TidalTracksFragment tidaltracksfragment) {
		owner = tidaltracksfragment;
	}

	@Override
	public final void onFailure() {
		if (owner.handler == null)
			return;
		owner.handler.post(new RemoveFailedTask(this));
		return;
	}

	@Override
	public final void onSuccess(String s) {
		if (owner.handler == null)
			return;
		owner.handler.post(new RemoveSuccessTask(this));
		return;
	}
}
