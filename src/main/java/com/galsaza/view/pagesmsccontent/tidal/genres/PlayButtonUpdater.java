/*
 * Sets the play button's drawable for a play state string. STOPPED and PAUSED_PLAYBACK use the
 * pause drawable, PLAYING uses the play drawable, and any other value leaves the button unchanged.
 * The state must not be null.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import com.galsaza.MusicMecca.R;

final class PlayButtonUpdater implements Runnable {
    final TidalTracksFragment fragment;
    final String playState;

    PlayButtonUpdater(TidalTracksFragment fragment, String state) {
        this.fragment = fragment;
        this.playState = state;
    }

    @Override
    public final void run() {
        if (this.playState.equals("STOPPED")) {
            this.fragment.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
        } else if (this.playState.equals("PLAYING")) {
            this.fragment.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_play);
        } else if (this.playState.equals("PAUSED_PLAYBACK")) {
            this.fragment.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
        }
    }
}
