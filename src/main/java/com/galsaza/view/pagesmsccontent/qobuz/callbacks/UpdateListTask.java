/*
 * Runnable that replaces the fragment's tracks with the new list, shows the empty view for a null
 * or empty list, and rebinds trackAdapter.
 */
package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import java.util.List;

final class UpdateListTask implements Runnable {
	final QobuzPlaylistDetailFragment owner;
	final List tracks;

	UpdateListTask(QobuzPlaylistDetailFragment fragment, List list) {
		owner = fragment;
		tracks = list;
	}

	@Override
	public void run() {
		// show/hide the empty view
		if (tracks != null && tracks.size() > 0) {
			owner.showEmptyView(false);
		} else {
			owner.showEmptyView(true);
		}

		// apply
		owner.tracks = tracks;
		// The fragment field is set before the adapter so both refer to the same list when the
		// rows redraw.
		owner.trackAdapter.setItems(owner.tracks);
		owner.trackAdapter.notifyDataSetChanged();
	}
}
