/*
 * Sets the fragment's play button background from a playback state string when run.
 */
package com.galsaza.view.pagesmsccontent.listpage;

import com.galsaza.MusicMecca.R;

final class PlaybackIconRunnable implements Runnable {

    final SingerSongsFragment fragment;
    final String state;

    PlaybackIconRunnable(final SingerSongsFragment fragment,
            final String state) {
        this.fragment = fragment;
        this.state = state;
    }

    @Override
    public final void run() {
        // STOPPED and PAUSED_PLAYBACK both get the pause drawable, and PLAYING gets the play
        // drawable. Any other state leaves the background unchanged, and a null state throws
        // because equals is called on it.
        if (this.state.equals("STOPPED")) {
            this.fragment.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
            return;
        }
        if (this.state.equals("PLAYING")) {
            this.fragment.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_play);
            return;
        }
        if (this.state.equals("PAUSED_PLAYBACK")) {
            this.fragment.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
            return;
        }
    }
}
