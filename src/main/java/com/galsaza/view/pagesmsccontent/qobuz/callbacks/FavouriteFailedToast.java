/*
 * Runnable posted by FavouriteCallback on error; it shows a toast made of the playlist name, a
 * space and the lowercased collect_msc_failed string.
 */
package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class FavouriteFailedToast implements Runnable {
	final FavouriteCallback owner;

	FavouriteFailedToast(FavouriteCallback callback) {
		owner = callback;
	}

	@Override
	public void run() {
		WAApplication.instance.showToast(owner.owner.getActivity(),
				owner.playlistName
						+ " "
						+ owner.owner.resources.getString(
								R.string.collect_msc_failed).toLowerCase());
	}
}
