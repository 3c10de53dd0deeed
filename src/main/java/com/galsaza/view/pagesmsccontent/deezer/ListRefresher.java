/*
 * Posted task that redraws the owner's track rows, skipped while no adapter exists yet.
 */
package com.galsaza.view.pagesmsccontent.deezer;

final class ListRefresher implements Runnable {
	final DeezerTrackListFragment owner;
	
	ListRefresher(DeezerTrackListFragment fragment) {
		owner = fragment;
	}
	
	public final void run() {
		if (owner.adapter != null)
		owner.adapter.notifyDataSetChanged();
	}
}
