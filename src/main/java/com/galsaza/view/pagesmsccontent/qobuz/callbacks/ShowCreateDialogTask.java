package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

/**
 * Deferred first load of the playlist tracks, posted by onRefreshData.
 */
final class ShowCreateDialogTask implements Runnable {
	final QobuzPlaylistDetailFragment owner;

	ShowCreateDialogTask(QobuzPlaylistDetailFragment fragment) {
		owner = fragment;
	}

	@Override
	public void run() {
		owner.loadPlaylistTracks();
	}
}
