package com.galsaza.view.pagesmsccontent;

import com.galsaza.model.player.PlayerEvent;

/**
 * Carries the blur-background event captured at post time to updateBlurBackground on the owner.
 */
final class TrackItemRunnable implements Runnable {
	TrackItemRunnable(PlayerBarFragment owner, PlayerEvent track) {
		super();

		this.owner = owner;
		this.track = track;
	}

	public final void run() {
		
		PlayerBarFragment.updateBlurBackground(this.owner, this.track);
	}

	final PlayerEvent track;
	final PlayerBarFragment owner;
}
