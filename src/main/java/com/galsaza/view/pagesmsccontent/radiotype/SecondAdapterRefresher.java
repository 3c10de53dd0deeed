/*
 * Runnable that notifies the fragment's dataSource of changed data, skipping the call when
 * dataSource is null.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

final class SecondAdapterRefresher implements Runnable {
	SecondAdapterRefresher(RecentlyPlayedFragment fragment) {
		super();
		this.fragment = fragment;
	}

	final RecentlyPlayedFragment fragment;

	@Override
	public final void run() {
		if(fragment.dataSource != null) {
			fragment.dataSource.notifyDataSetChanged();
		}
	}
}
