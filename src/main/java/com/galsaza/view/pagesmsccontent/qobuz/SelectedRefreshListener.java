/*
 * Turns a pull gesture on QobuzSelectedFragment's list into a request for the following page.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.widget.ListView;

import com.pulltorefresh.library.view.PullToRefreshBase;
import com.pulltorefresh.library.view.s;

final class SelectedRefreshListener implements s<ListView> {
	final QobuzSelectedFragment owner;
	
	SelectedRefreshListener(QobuzSelectedFragment owner) {
		this.owner = owner;
		
	}
	
	@Override
	public void onRefresh(PullToRefreshBase<ListView> base) {
		if (this.owner.items != null) {
			// Paging continues after the loaded entries: with 20 items, offset becomes 20. When
			// items is null, offset keeps its value, which is 0 after onResume.
			this.owner.offset = this.owner.items.size();
		}
		
		this.owner.loadData();
	}
}
