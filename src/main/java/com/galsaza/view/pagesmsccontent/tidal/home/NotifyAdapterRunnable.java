/*
 * Posted task that redraws the rows of the TidalTracksFragment adapter, if one exists, by
 * notifying it of a data change.
 */
package com.galsaza.view.pagesmsccontent.tidal.home;

final class NotifyAdapterRunnable implements Runnable {
	NotifyAdapterRunnable(TidalTracksFragment fragment) {
		childFragment = fragment;
	}

	@Override
	public final void run() {
		if (childFragment.adapter != null) {
			childFragment.adapter.notifyDataSetChanged();
		}
	}

	final TidalTracksFragment childFragment;
}
