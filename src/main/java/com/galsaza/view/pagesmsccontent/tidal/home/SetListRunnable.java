/*
 * Posted task that replaces the TidalTracksFragment adapter's rows with a given list and redraws
 * them.
 */
package com.galsaza.view.pagesmsccontent.tidal.home;

import java.util.List;

final class SetListRunnable implements Runnable {
	SetListRunnable(TidalTracksFragment fragment, List list) {
		childFragment = fragment;
		items = list;
	}

	@Override
	public final void run() {
		// The list is handed over as a raw List, and the adapter must already exist when this
		// runs.
		childFragment.adapter.setItems(items);
		childFragment.adapter.notifyDataSetChanged();
	}

	final TidalTracksFragment childFragment;
	final List items;
}
