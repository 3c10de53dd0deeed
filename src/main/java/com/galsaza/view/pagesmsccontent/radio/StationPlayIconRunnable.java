/*
 * Sets the play button background from the transport state string given at construction. STOPPED
 * and PAUSED_PLAYBACK get the pause drawable and PLAYING gets the play drawable. Any other value
 * leaves the button unchanged, and matching is exact and case-sensitive.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.MusicMecca.R;

final class StationPlayIconRunnable implements Runnable {
    final StationDetailFragment outer;
    final String state;
	
    StationPlayIconRunnable(StationDetailFragment parent, String playState) {
        outer = parent;
        state = playState;
    }

    @Override
    public final void run() {
        if (this.state.equals("STOPPED")) {
            outer.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
        } else if (this.state.equals("PLAYING")) {
            outer.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_play);
        } else if (this.state.equals("PAUSED_PLAYBACK")) {
            outer.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
        }
    }
	
}
