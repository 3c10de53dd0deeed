/*
 * Runnable that ends the pull-to-refresh on the fragment held by a load callback, appends the
 * tracks of the first search result in the loaded list to the fragment's items, then shows either
 * the empty state or the updated list.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import com.galsaza.model.data.search.SearchResult;
import com.galsaza.model.data.search.SearchTrack;

import java.util.ArrayList;
import java.util.List;

final class AppendResultsTask implements Runnable {
	final FragmentLoadCallback owner;
	final List items;
	
	AppendResultsTask(FragmentLoadCallback owner, List items1) {
		this.owner = owner;
		items = items1;
	}
	
	@Override public final void run() {
		owner.fragment.listView.onRefreshComplete();
		
		if (items != null) {
			// Only element 0 is read, and it is cast to SearchResult, so a non-null list must hold
			// at least one entry.
			SearchResult ts = (SearchResult) items.get(0);
			List<SearchTrack> tl = ts.results;
						
			// Items is created on first use, so an empty result still leaves a list rather than
			// null.
			if (owner.fragment.items == null) owner.fragment.items = new ArrayList();
			if (tl != null && tl.size() > 0) {
				owner.fragment.items.addAll(tl);
			}
		}
		
		if (owner.fragment.items == null || owner.fragment.items.size() == 0) {
			owner.fragment.setEmptyState(true);
		} else {
			owner.fragment.setEmptyState(false);
			owner.fragment.adapter.setItems(owner.fragment.items);
			owner.fragment.adapter.notifyDataSetChanged();
		}
	}
}
