/*
 * Dialog action that finishes the activity hosting QobuzPlaylistDetailFragment.
 */
package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import com.galsaza.view.dialog.ActionCallback;

final class ExitDialogCallback implements ActionCallback {
	final QobuzPlaylistDetailFragment owner;

	ExitDialogCallback(QobuzPlaylistDetailFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onAction() {
		// This ends the whole activity, not just this fragment, so every fragment it hosts closes
		// with it.
		owner.getActivity().finish();
	}
}
