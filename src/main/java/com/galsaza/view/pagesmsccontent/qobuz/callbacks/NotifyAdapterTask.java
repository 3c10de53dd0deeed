/*
 * Runnable that calls notifyDataSetChanged on the fragment's trackAdapter so the track rows redraw
 * from its current items.
 */
package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

final class NotifyAdapterTask implements Runnable {
	final QobuzPlaylistDetailFragment owner;

	NotifyAdapterTask(QobuzPlaylistDetailFragment fragment) {
		owner = fragment;
	}

	@Override
	public void run() {
		owner.trackAdapter.notifyDataSetChanged();
	}
}
