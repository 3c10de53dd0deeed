/*
 * Both results are posted to owner.handler, and only while owner.loaded is true. The posted step
 * stores isFavorite, hides the loading message, then shows the options for the content view, so
 * the options still appear when the favourites fail to load.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.search.SearchTrack;

import java.util.List;

/**
 * Receives the user's favourite tracks before the options of a search result are shown: the
 * "favourite" option reads isFavorite, which is true when the picked track is among them.
 */
final class FavoriteTracksCallback implements ListListener {

	final QobuzSearchFragment owner;

	FavoriteTracksCallback(QobuzSearchFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onListLoaded(final List<DeviceModelBase> list) {
		if (owner.loaded) {
			owner.handler.post(new Runnable() {
				@Override
				public void run() {
					apply(isInList(list));
				}
			});
		}
	}

	@Override
	public void onError() {
		if (owner.loaded) {
			owner.handler.post(new Runnable() {
				@Override
				public void run() {
					apply(false);
				}
			});
		}
	}

	boolean isInList(List<DeviceModelBase> list) {
		List<SearchTrack> results = owner.searchResults.results;
		// A missing list or an out-of-range selectedIndex counts as not favourite; for example,
		// selectedIndex 3 with 3 results gives false.
		if (list == null || results == null || owner.selectedIndex < 0 || owner.selectedIndex >= results.size()) {
			return false;
		}
		SearchTrack picked = results.get(owner.selectedIndex);
		for (DeviceModelBase base : list) {
			// Tracks are matched by id, and entries that are not a SearchTrack are skipped.
			if (base instanceof SearchTrack && ((SearchTrack) base).id.equals(picked.id)) {
				return true;
			}
		}
		return false;
	}

	void apply(boolean favorite) {
		owner.isFavorite = favorite;
		WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
		owner.showOptions(owner.contentView);
	}
}
