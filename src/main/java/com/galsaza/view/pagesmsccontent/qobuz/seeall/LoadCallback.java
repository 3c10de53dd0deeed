/*
 * Listener for a search load. An error clears the fragment's items at once and posts the
 * empty-result runnable. A loaded list closes the loading message and posts the runnable that
 * shows the list.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.data.DeviceModelBase;

import java.util.List;

final class LoadCallback implements ListListener {
	final QobuzSearchFragment owner;
	
	LoadCallback(QobuzSearchFragment owner) {
		this.owner = owner;
	}

	@Override public final void onError() {
		// Items is cleared on the calling thread, before the posted runnable runs.
		owner.items.clear();
		owner.handler.post(new LoadEmptyRunnable(this));
	}

	@Override public final void onListLoaded(List<DeviceModelBase> list) {
		WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
		owner.handler.post(new LoadResultRunnable(this, list));
	}
}
