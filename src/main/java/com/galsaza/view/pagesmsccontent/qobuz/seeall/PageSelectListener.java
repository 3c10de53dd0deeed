/*
 * Primary click callback for the tracks fragment that passes the clicked index unchanged to
 * playTracks.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import com.galsaza.adapter3.PrimaryClickCallback;

final class PageSelectListener implements PrimaryClickCallback {
	final QobuzSeeAllTracksFragment owner;
	
	PageSelectListener(QobuzSeeAllTracksFragment owner) {
		this.owner = owner;
	}
	
	@Override public final void onPrimaryItemClick(int page) {
		owner.playTracks(page);
	}
}
