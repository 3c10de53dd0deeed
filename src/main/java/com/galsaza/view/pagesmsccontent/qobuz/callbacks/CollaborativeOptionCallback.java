package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import com.galsaza.view.dialog.SheetItemCallback;

/**
 * Visibility sheet: makes the playlist collaborative, with the same flags (0, 1) as AddLastOptionListener.
 */
final class CollaborativeOptionCallback implements SheetItemCallback {
	final QobuzPlaylistDetailFragment owner;

	CollaborativeOptionCallback(QobuzPlaylistDetailFragment fragment) {
		owner = fragment;
	}

	@Override
	public final void onAction() {
		// The name stays as it is; only the visibility changes.
		owner.updatePlaylist(owner.playlist.title, false, true);
	}
}
