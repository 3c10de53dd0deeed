package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import com.galsaza.view.dialog.SheetItemCallback;

/**
 * Visibility sheet: makes the playlist public.
 */
final class PublicOptionCallback implements SheetItemCallback {
	final QobuzPlaylistDetailFragment owner;

	PublicOptionCallback(QobuzPlaylistDetailFragment fragment) {
		owner = fragment;
	}

	@Override
	public final void onAction() {
		// The name stays as it is; only the visibility changes.
		owner.updatePlaylist(owner.playlist.title, true, false);
	}
}
