package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import com.galsaza.view.dialog.SheetItemCallback;

/**
 * Visibility sheet: makes the playlist private.
 */
final class PrivateOptionCallback implements SheetItemCallback {
	final QobuzPlaylistDetailFragment owner;

	PrivateOptionCallback(QobuzPlaylistDetailFragment fragment) {
		owner = fragment;
	}

	@Override
	public final void onAction() {
		// The name stays as it is; only the visibility changes.
		owner.updatePlaylist(owner.playlist.title, false, false);
	}
}
