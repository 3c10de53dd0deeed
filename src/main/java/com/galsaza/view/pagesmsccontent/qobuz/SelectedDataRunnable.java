/*
 * Applies one loaded page to QobuzSelectedFragment on the handler's thread. It stops the refresh
 * indicator, adopts or merges the page into items, and rebinds the adapter.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import java.util.List;

final class SelectedDataRunnable implements Runnable {
	final SelectedDataCallback owner;
	final List result;
	
	SelectedDataRunnable(SelectedDataCallback owner, List result) {
		this.owner = owner;
		
		this.result = result;
		
	}
	
	@Override
	public void run() {
		this.owner.owner.listView.onRefreshComplete();
		// A null or empty first page (offset 0) leaves items as it was, null right after onResume.
		// With offset 20, even an empty page hides the empty layout.
		if ((this.result != null && this.result.size() != 0) || this.owner.owner.offset != 0) {
			QobuzSelectedFragment.hideEmptyLayout(this.owner.owner);
			if (this.owner.owner.items != null && this.owner.owner.items.size() > 0) {
				QobuzSelectedFragment.appendNewItems(this.owner.owner, this.result);
			} else {
				// The page list itself becomes items, so later appendNewItems calls add to it in
				// place.
				this.owner.owner.items = this.result;
			}
		}
		
		this.owner.owner.adapter.setItems(this.owner.owner.items);
		this.owner.owner.adapter.notifyDataSetChanged();
	}
}
