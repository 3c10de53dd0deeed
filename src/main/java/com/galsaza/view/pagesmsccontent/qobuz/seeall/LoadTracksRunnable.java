/*
 * Starts loading one page of tracks for the fragment's keyword. It shows a loading message and
 * calls the catalog search with pageIndex, and results arrive in the fragment's shared
 * loadCallback.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.qobuz.CatalogJsonParser;
import com.galsaza.app.WAApplication;

final class LoadTracksRunnable implements Runnable {

	final QobuzSeeAllTracksFragment fragment;
	LoadTracksRunnable(QobuzSeeAllTracksFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void run() {
		WAApplication.instance.showMessageOnUi(fragment.getActivity(), true, fragment.resources.getString(R.string.loading));
		CatalogJsonParser.searchTracks(fragment.keyword, fragment.pageIndex, fragment.loadCallback);
	}
}
