/*
 * Listener for a collect request made from the search fragment: success and error each post their
 * own toast runnable to the fragment's handler, carrying the item title for the message.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.model.data.DeviceModelBase;

import java.util.List;

final class CollectCallback implements ListListener {
	final QobuzSearchFragment owner;
	final String name;
	
	CollectCallback(QobuzSearchFragment owner, String title) {
		this.owner = owner;
		name = title;
	}

	@Override public final void onError() {
		// With no handler, nothing is posted and no toast appears.
		if (owner.handler != null) {
			owner.handler.post(new CollectFailedToast(this));
		}		
	}

	@Override public final void onListLoaded(List<DeviceModelBase> list) {
		if (owner.handler != null) {
			owner.handler.post(new CollectAddedToast(this));
		}
	}
}
