/*
 * Runnable posted by FavouriteCallback on success; it shows a toast made of the playlist name, a
 * space and the lowercased added_to_favorites string.
 */
package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class FavouriteAddedToast implements Runnable {
	final FavouriteCallback owner;

	FavouriteAddedToast(FavouriteCallback callback) {
		owner = callback;
	}

	@Override
	public void run() {
		WAApplication.instance.showToast(owner.owner.getActivity(),
				owner.playlistName + " "
						+ owner.owner.resources.getString(
								R.string.added_to_favorites).toLowerCase());
	}
}
