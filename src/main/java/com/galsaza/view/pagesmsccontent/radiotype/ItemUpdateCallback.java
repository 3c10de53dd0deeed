/*
 * Result callback passed to the play manager when an item starts; both its error and success
 * handlers do nothing, so playback outcomes are ignored here.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import java.util.Map;

import com.galsaza.service.callback.ResultCallback;

final class ItemUpdateCallback implements ResultCallback {
	ItemUpdateCallback(ItemLoadCallback listCallback) {
		super();
		this.parent = listCallback;
	}

	final ItemLoadCallback parent;

	@Override
	public final void onError(Throwable error) {
	}

	@Override
	public final void onSuccess(Map result) {
	}
}
