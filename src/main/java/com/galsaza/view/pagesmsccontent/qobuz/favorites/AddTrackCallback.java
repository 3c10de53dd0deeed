/*
 * Receives the result of adding a track to favorites and, when the fragment still has a handler,
 * posts a success or failure toast through it. The returned list is not read. title becomes the
 * opening text of the toast.
 */
package com.galsaza.view.pagesmsccontent.qobuz.favorites;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.model.data.DeviceModelBase;

import java.util.List;

final class AddTrackCallback implements ListListener {
	final FavoriteTracksFragment owner;
	final String title;

	AddTrackCallback(FavoriteTracksFragment parent, String t) {
		owner = parent;
		title = t;
	}

	@Override
	public void onError() {
		if (owner.handler != null) {
			owner.handler.post(new FailedToastRunnable(this));
		}
	}

	@Override
	public void onListLoaded(List<DeviceModelBase> results) {
		if (owner.handler != null) {
			owner.handler.post(new AddedToastRunnable(this));
		}
	}
}
