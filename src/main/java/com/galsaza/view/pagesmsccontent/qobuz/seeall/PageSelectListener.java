package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import com.galsaza.adapter3.PrimaryClickCallback;

final class PageSelectListener implements PrimaryClickCallback {
	final QobuzSeeAllTracksFragment owner;
	
	PageSelectListener(QobuzSeeAllTracksFragment owner1) {
		owner = owner1;
	}
	
	/**
	 * Forwards the clicked position unchanged to the fragment.
	 */
	@Override public final void onPrimaryItemClick(int page) {
		owner.playTracks(page);
	}
}
