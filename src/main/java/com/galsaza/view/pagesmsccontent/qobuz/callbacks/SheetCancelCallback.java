package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import com.galsaza.view.dialog.ActionCallback;

/**
 * Cancel of the visibility sheet. The sheet dismisses itself and the playlist keeps its
 * visibility, so nothing else is done.
 */
final class SheetCancelCallback implements ActionCallback {
	final QobuzPlaylistDetailFragment owner;

	SheetCancelCallback(QobuzPlaylistDetailFragment fragment) {
		owner = fragment;
	}

	@Override
	public final void onAction() {
	}
}
