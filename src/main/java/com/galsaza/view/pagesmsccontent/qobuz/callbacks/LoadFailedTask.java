/*
 * Runnable posted by PlaylistRequestCallback on error: it clears isFavorite, hides the progress
 * message and shows the options for contentView.
 */
package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import com.galsaza.app.WAApplication;

final class LoadFailedTask implements Runnable {
	final PlaylistRequestCallback owner;

	LoadFailedTask(PlaylistRequestCallback callback) {
		owner = callback;
	}

	@Override
	public void run() {
		owner.owner.isFavorite = false;
		WAApplication.instance.showMessageOnUi(owner.owner.getActivity(), false, null);

		// load more options
		owner.owner.showOptions(owner.owner.contentView);
	}
}
