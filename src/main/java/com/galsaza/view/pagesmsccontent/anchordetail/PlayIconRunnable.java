/*
 * Sets the fragment's playButton background from a player state string when run.
 */
package com.galsaza.view.pagesmsccontent.anchordetail;

import com.galsaza.MusicMecca.R;

final class PlayIconRunnable implements Runnable {
	final AlbumTrackFragment fragment;
	final String state;

	PlayIconRunnable(AlbumTrackFragment fragment, String state) {
		this.fragment = fragment;
		this.state = state;
	}

	@Override
	public final void run() {
		// STOPPED and PAUSED_PLAYBACK both show the pause drawable and PLAYING shows the play
		// drawable; any other string leaves the background unchanged.
		if (state.equals("STOPPED")) {
			fragment.playButton
					.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
		} else if (state.equals("PLAYING")) {
			fragment.playButton
					.setBackgroundResource(R.drawable.select_icon_mymusic_play);
		} else if (state.equals("PAUSED_PLAYBACK")) {
			fragment.playButton
					.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
		}
	}
}
