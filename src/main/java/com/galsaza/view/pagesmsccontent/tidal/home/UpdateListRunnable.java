/*
 * Posted task that replaces the TidalAlbumsFragment album adapter's rows with a given list and
 * redraws them.
 */
package com.galsaza.view.pagesmsccontent.tidal.home;

import java.util.List;

final class UpdateListRunnable implements Runnable {
	UpdateListRunnable(TidalAlbumsFragment fragment, List list) {
		childFragment = fragment;
		items = list;
	}

	@Override
	public final void run() {
		// Requires albumAdapter to exist when the task runs; the list is passed through without a
		// copy.
		childFragment.albumAdapter.setItems(items);
		childFragment.albumAdapter.notifyDataSetChanged();
	}

	final TidalAlbumsFragment childFragment;
	final List items;
}
