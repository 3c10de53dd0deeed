/*
 * Runs on the fragment's handler after the favorites request fails. It clears isFavorite, hides
 * the loading message and opens the options for the selected row.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import com.galsaza.app.WAApplication;

final class ApplyEmptyRunnable implements Runnable {

	final TracksLoadCallback callback;
	ApplyEmptyRunnable(TracksLoadCallback callback) {
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.fragment.isFavorite = false;
		WAApplication.instance.showMessageOnUi(callback.fragment.getActivity(), false, null);
		callback.fragment.showOptions(callback.fragment.contentView);
	}

}
