package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.action.tidal.FavoriteCallback;

/**
 * Both results are dropped when handler is null. Otherwise the UI work is posted to the
 * handler's thread.
 */
final class FavoriteActionCallback implements FavoriteCallback {

	final TidalTracksFragment owner;

	FavoriteActionCallback(TidalTracksFragment tidaltracksfragment) {
		owner = tidaltracksfragment;
	}

	@Override
	public final void onFailure() {
		if (owner.handler == null)
			return;
		owner.handler.post(new FavoriteErrorTask(this));
		return;
	}

	@Override
	public final void onSuccess(String s) {
		if (owner.handler == null)
			return;
		owner.handler.post(new FavoriteAddedTask(this));
		return;
	}
}
