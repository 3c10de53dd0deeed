/*
 * Runnable that sets the play button background from a play-state string. PLAYING shows the
 * mymusic play drawable, while STOPPED and PAUSED_PLAYBACK show the pause drawable. Any other
 * string leaves the background unchanged.
 */
package com.galsaza.view.pagesmsccontent.ttpod.rank;

import com.galsaza.MusicMecca.R;

/**
 * Reactor to a play state update
 */
final class PlayStateUpdater implements Runnable {

	final RankFragment owner;
	final String playState;

	PlayStateUpdater(RankFragment owner, String playState) {
		this.owner = owner;
		this.playState = playState;
	}

	@Override
	public final void run() {
		// Update the play button background
		if (playState.equals("STOPPED")) {
			owner.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
		} else if (playState.equals("PLAYING")) {
			owner.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_play);
		} else if (playState.equals("PAUSED_PLAYBACK")) {
			owner.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
		}
	}

}
