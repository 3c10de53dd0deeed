/*
 * Runs on the fragment's handler after a removal: hands the shortened favoriteTracks back to the
 * adapter, then redraws the list.
 */
package com.galsaza.view.pagesmsccontent.qobuz.favorites;

final class RemoveTrackRunnable implements Runnable {
	final RemoveTrackCallback parent;

	RemoveTrackRunnable(RemoveTrackCallback parent) {
		this.parent = parent;
	}

	@Override
	public void run() {
		parent.owner.adapter.setItems(parent.owner.favoriteTracks);
		parent.owner.adapter.notifyDataSetChanged();
	}
}
