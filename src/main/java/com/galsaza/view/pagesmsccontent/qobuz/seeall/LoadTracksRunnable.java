package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.qobuz.CatalogJsonParser;
import com.galsaza.app.WAApplication;

final class LoadTracksRunnable implements Runnable {

	final QobuzSeeAllTracksFragment f;
	LoadTracksRunnable(QobuzSeeAllTracksFragment f) {
		this.f = f;
	}

	@Override
	public void run() {
		WAApplication.instance.showMessageOnUi(f.getActivity(), true, f.resources.getString(R.string.loading));
		CatalogJsonParser.searchTracks(f.keyword, f.pageIndex, f.loadCallback);
	}
}
