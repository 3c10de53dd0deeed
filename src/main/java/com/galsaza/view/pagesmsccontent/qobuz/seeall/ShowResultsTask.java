/*
 * Runnable that shows the fragment's items or its empty state, then ends the pull-to-refresh and
 * closes the loading message, without changing the items.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import com.galsaza.app.WAApplication;

final class ShowResultsTask implements Runnable {
	final FragmentLoadCallback owner;
	
	ShowResultsTask(FragmentLoadCallback owner) {
		this.owner = owner;
	}
	
	@Override public final void run() {
		// A null list and an empty list both choose the empty state; otherwise the adapter is
		// given the items and redrawn.
		if (owner.fragment.items == null || owner.fragment.items.size() == 0) {
			owner.fragment.setEmptyState(true);
		} else {
			owner.fragment.setEmptyState(false);
			owner.fragment.adapter.setItems(owner.fragment.items);
			owner.fragment.adapter.notifyDataSetChanged();
		}
		
		owner.fragment.listView.onRefreshComplete();
		
		WAApplication.instance.showMessageOnUi(owner.fragment.getActivity(), false, null);
	}
}
