/*
 * Runnable that asks PlayerBarFragment to load the album cover for the fragment it was built with.
 */
package com.galsaza.view.pagesmsccontent;

final class CoverUpdateRunnable implements Runnable {
	CoverUpdateRunnable(PlayerBarFragment owner) {
		super();

		this.owner = owner;
	}

	public final void run() {
		PlayerBarFragment.loadAlbumCover(this.owner);
	}

	final PlayerBarFragment owner;
}
