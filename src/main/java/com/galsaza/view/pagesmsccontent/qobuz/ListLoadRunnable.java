/*
 * Applies one loaded page to QobuzPlaylistFragment's grid on the handler's thread, using
 * pageOffset to tell a follow-up page from the first one.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import java.util.List;

final class ListLoadRunnable implements Runnable {
	final ListLoadCallback owner;
	final List result;
	
	ListLoadRunnable(ListLoadCallback owner, List result) {
		this.owner = owner;
		
		this.result = result;
		
	}
	
	@Override
	public void run() {
		this.owner.owner.gridView.onRefreshComplete();
		// Skipped when the first page (pageOffset 0) is null or empty, so items keeps its current
		// value and the adapter is rebound with it.
		if ((this.result != null && this.result.size() != 0) || this.owner.owner.pageOffset != 0) {
			QobuzPlaylistFragment.hideEmptyLayout(this.owner.owner);
			if (this.owner.owner.items != null && this.owner.owner.items.size() > 0) {
				// When items already holds entries, the new page goes to mergeItems; when items is
				// null or empty, it is replaced by the page list itself.
				QobuzPlaylistFragment.mergeItems(this.owner.owner, this.result);
			} else {
				this.owner.owner.items = this.result;
			}
		}
		
		this.owner.owner.adapter.setItems(this.owner.owner.items);
		this.owner.owner.adapter.notifyDataSetChanged();
	}
}
