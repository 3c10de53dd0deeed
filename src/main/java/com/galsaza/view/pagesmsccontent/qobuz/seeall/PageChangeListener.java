package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import com.galsaza.adapter3.SecondaryClickCallback;

final class PageChangeListener implements SecondaryClickCallback {
	final QobuzSeeAllTracksFragment owner;
	
	PageChangeListener(QobuzSeeAllTracksFragment owner) {
		this.owner = owner;
	}
	
	@Override public final void onSecondaryItemClick(int cur) {
		// Set before refreshSelection is called, so loadFavoriteState runs with the new position.
		owner.selectedPosition = cur;
		owner.loadFavoriteState();
	}
}
