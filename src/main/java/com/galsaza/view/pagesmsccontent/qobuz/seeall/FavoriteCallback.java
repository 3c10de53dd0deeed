/*
 * Listener for a favorite request made from the tracks fragment: success and error each post their
 * own toast runnable to the fragment's handler, carrying the title for the message.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.model.data.DeviceModelBase;

import java.util.List;

final class FavoriteCallback implements ListListener {
	final QobuzSeeAllTracksFragment owner;
	final String name;
	
	FavoriteCallback(QobuzSeeAllTracksFragment owner, String title) {
		this.owner = owner;
		name = title;
	}

	@Override public final void onError() {
		// With no handler, nothing is posted and no toast appears.
		if (owner.handler != null) {
			owner.handler.post(new FavoriteFailedToast(this));
		}		
	}

	@Override public final void onListLoaded(List<DeviceModelBase> list) {
		if (owner.handler != null) {
			owner.handler.post(new FavoriteAddedToast(this));
		}
	}
}
