/*
 * Runnable for a finished search: it resets the searching state, empties the items, lets
 * showResults fill them from a non-empty loaded list and then refreshes the list.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import java.util.List;

final class LoadResultRunnable implements Runnable {
	final LoadCallback owner;
	final List items;
	
	LoadResultRunnable(LoadCallback owner, List list) {
		this.owner = owner;
		items = list;
	}

	@Override public final void run() {
		QobuzSearchFragment.resetSearching(owner.owner);
		owner.owner.items.clear();
		
		// A null or empty list leaves items empty, yet the refresh below still runs.
		if (items != null && items.size() > 0) {
			QobuzSearchFragment.showResults(owner.owner, items);
		}
		
		QobuzSearchFragment.refreshList(owner.owner);
	}
}
