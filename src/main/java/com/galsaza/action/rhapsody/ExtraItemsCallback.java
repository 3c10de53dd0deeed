/*
 * Receives the featured list requested by the in-memory cache and keeps everything past the first
 * eight entries as the cache's extra items. Those extras are forwarded to the wrapped listener.
 * Errors go straight to that listener.
 */
package com.galsaza.action.rhapsody;

import com.galsaza.model.rhapsody.TrackNode;

import java.util.List;

final class ExtraItemsCallback implements ListCallback<TrackNode> {
	
	final RhapsodyCache owner;
	final ListCallback listener;
	
	ExtraItemsCallback(RhapsodyCache rhapsodyCache, ListCallback callback) {
		this.owner = rhapsodyCache;
		this.listener = callback;
	}

	@Override
	public final void onError(Throwable exception) {
		if (listener != null) {
			listener.onError(exception);
		}
	}

	@Override
	public final void onLoaded(List<TrackNode> list) {
		// Only the items after the first eight are kept as extra items
		if (list != null && list.size() > 8) {
			// For 12 loaded items this keeps indices 8 to 11, four extras, as a subList view
			// backed by the loaded list. A null list, or one of eight or fewer, leaves extraItems
			// unchanged and the listener is not called.
			owner.extraItems = list.subList(8, list.size());
			if (listener != null) {
				listener.onLoaded(owner.extraItems);
			}
		}
	}

}
