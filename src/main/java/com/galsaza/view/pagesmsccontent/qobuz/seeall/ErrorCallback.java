package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import com.galsaza.model.TrackInfo;
import com.galsaza.view.dialog.SearchResultListener;

final class ErrorCallback implements SearchResultListener {
	final QobuzSearchFragment owner;
	
	ErrorCallback(QobuzSearchFragment owner1) {
		owner = owner1;
	}

	@Override public final void onResultSelected(TrackInfo info) {
		// The view switch is posted, while the artist name is set at once on the calling thread.
		owner.handler.post(new HideLoadingRunnable(this));
		owner.setArtistName(info.title);
	}
}
