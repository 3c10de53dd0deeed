package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import com.galsaza.model.TrackInfo;
import com.galsaza.view.dialog.SearchResultListener;

final class ErrorCallback implements SearchResultListener {
	final QobuzSearchFragment owner;
	
	ErrorCallback(QobuzSearchFragment owner) {
		this.owner = owner;
	}

	@Override public final void onResultSelected(TrackInfo info) {
		// The view switch is posted, while the search for the picked text starts at once.
		owner.handler.post(new HideLoadingRunnable(this));
		QobuzSearchFragment.startSearch(owner, info.title);
	}
}
