/*
 * Receives the result of QobuzPlaylistFragment's list fetch. A successful load is handed to a
 * ListLoadRunnable posted on the fragment's handler. A failure is handled at once in onError, on
 * whatever thread calls it, and keeps any items that were already loaded.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.data.DeviceModelBase;

import java.util.List;

final class ListLoadCallback implements ListListener {
	final QobuzPlaylistFragment owner;
	
	ListLoadCallback(QobuzPlaylistFragment owner) {
		this.owner = owner;
		
	}
	
	@Override
	public void onError() {
		// The grid is rebound only when items were already loaded; otherwise it is left as it is
		// and only the indicators are cleared.
		if (this.owner.items != null) {
			if (this.owner.items.size() != 0) {
				QobuzPlaylistFragment.hideEmptyLayout(this.owner);
				this.owner.adapter.setItems(this.owner.items);
				this.owner.adapter.notifyDataSetChanged();
			}
		}
		
		this.owner.gridView.onRefreshComplete();
		WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
	}
	
	@Override
	public void onListLoaded(List<DeviceModelBase> result) {
		WAApplication.instance.showMessageOnUi(this.owner.getActivity(), false, null);
		// Nothing is posted while handler or adapter is null, so a result that arrives before the
		// views exist is discarded.
		if (this.owner.handler != null) {
			if (this.owner.adapter != null) {
				this.owner.handler.post(new ListLoadRunnable(this, result));
			}
		}
		
	}
}
