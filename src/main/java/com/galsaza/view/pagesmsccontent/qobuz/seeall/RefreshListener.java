/*
 * Pull-to-refresh listener for the tracks fragment that loads the next page by running the load
 * runnable directly on the current thread.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import android.widget.ListView;

import com.pulltorefresh.library.view.PullToRefreshBase;
import com.pulltorefresh.library.view.s;

final class RefreshListener implements s<ListView> {
	final QobuzSeeAllTracksFragment owner;
	
	RefreshListener(QobuzSeeAllTracksFragment owner) {
		this.owner = owner;
	}
	
	@Override public final void onRefresh(PullToRefreshBase<ListView> view) {
		// With 20 items loaded, pageIndex becomes 20, so the load continues after them; with no
		// items, pageIndex keeps its value.
		if (owner.items != null && owner.items.size() > 0) {
			owner.pageIndex = owner.items.size();
		}
		
		new LoadTracksRunnable(owner).run();
	}
}
