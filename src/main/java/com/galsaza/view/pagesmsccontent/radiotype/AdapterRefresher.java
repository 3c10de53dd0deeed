/*
 * Runnable that, when run, tells the fragment's adapter its data changed so the bound list
 * redraws.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

final class AdapterRefresher implements Runnable {
	AdapterRefresher(RecentlyPlayedFragment fragment) {
		super();
		this.fragment = fragment;
	}
	
	final RecentlyPlayedFragment fragment;

	@Override
	public final void run() {
		fragment.adapter.notifyDataSetChanged();
	}
}
