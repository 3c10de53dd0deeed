package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

/**
 * Wraps showCreateDialog so that it can be posted to a handler.
 */
final class ShowCreateDialogTask implements Runnable {
	final QobuzPlaylistDetailFragment owner;

	ShowCreateDialogTask(QobuzPlaylistDetailFragment fragment) {
		owner = fragment;
	}

	@Override
	public void run() {
		QobuzPlaylistDetailFragment.showCreateDialog(owner);
	}
}
