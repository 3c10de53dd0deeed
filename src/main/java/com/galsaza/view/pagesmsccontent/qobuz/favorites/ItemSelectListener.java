/*
 * Handles a row's more button: records the row as selectedIndex, marks the fragment as loaded,
 * shows a loading message, and refetches the user's favorite tracks, passing them to
 * FavoriteTrackCheckCallback.
 */
package com.galsaza.view.pagesmsccontent.qobuz.favorites;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.qobuz.CatalogJsonParser;
import com.galsaza.adapter3.SecondaryClickCallback;
import com.galsaza.app.WAApplication;

final class ItemSelectListener implements SecondaryClickCallback {
	final FavoriteTracksFragment owner;

	ItemSelectListener(FavoriteTracksFragment parent) {
		owner = parent;
	}

	@Override
	public void onSecondaryItemClick(int index) {
		owner.selectedIndex = index;
		owner.loaded = true;
		WAApplication.instance.showMessageOnUi(owner.getActivity(), true, owner.resources.getString(R.string.loading));
		CatalogJsonParser.fetchUserFavorites("tracks", new FavoriteTrackCheckCallback(owner));
	}
}
