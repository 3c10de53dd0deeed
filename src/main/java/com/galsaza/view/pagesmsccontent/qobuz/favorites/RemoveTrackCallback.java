/*
 * Receives the result of deleting a favorite. A failure is ignored and shows no message.
 */
package com.galsaza.view.pagesmsccontent.qobuz.favorites;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.model.data.DeviceModelBase;

import java.util.List;

final class RemoveTrackCallback implements ListListener {
	final FavoriteTracksFragment owner;

	RemoveTrackCallback(FavoriteTracksFragment parent) {
		owner = parent;
	}

	@Override
	public void onError() {
	}

	@Override
	public void onListLoaded(List<DeviceModelBase> results) {
		if (owner.adapter == null) {
			return;
		}
		// Removes by selectedIndex. Without a genre filter, favoriteTracks is sourceTracks, so
		// both lose the entry. The adapter is then refreshed on the handler's thread.
		owner.favoriteTracks.remove(owner.selectedIndex);
		owner.handler.post(new RemoveTrackRunnable(this));
	}
}
