/*
 * Pushes the current favoriteTracks into the adapter on the handler's thread.
 */
package com.galsaza.view.pagesmsccontent.qobuz.favorites;

import android.view.View;

final class UpdateListRunnable implements Runnable {
	final FavoriteTracksFragment owner;

	UpdateListRunnable(FavoriteTracksFragment parent) {
		owner = parent;
	}

	@Override
	public void run() {
		// The info layout is hidden once tracks exist, but it is not shown again here when the
		// list is empty.
		if (owner.favoriteTracks != null && owner.favoriteTracks.size() != 0) {
			owner.infoLayout.setVisibility(View.GONE);
		}
		owner.adapter.setItems(owner.favoriteTracks);
		owner.adapter.notifyDataSetChanged();
	}
}
