/*
 * Listener for a further page of search results: while the fragment's loaded flag is set, an error
 * posts the clear runnable and a list posts the append runnable; otherwise both are dropped.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.model.data.DeviceModelBase;

import java.util.List;

final class ResultCallback implements ListListener {
	final QobuzSearchFragment owner;
	
	ResultCallback(QobuzSearchFragment owner) {
		this.owner = owner;
	}

	@Override public final void onError() {
		// Closing either options dialog clears loaded, so results that arrive afterwards are
		// ignored.
		if (owner.loaded) {
			owner.handler.post(new ClearResultRunnable(this));
		}
	}

	@Override public final void onListLoaded(List<DeviceModelBase> list) {
		if (owner.loaded) {
			owner.handler.post(new ResultAppendRunnable(this, list));
		}
	}
}
