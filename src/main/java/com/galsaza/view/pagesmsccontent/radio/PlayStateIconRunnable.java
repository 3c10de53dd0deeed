/*
 * Sets the play button's drawable from a transport state string. STOPPED and PAUSED_PLAYBACK both
 * get the pause drawable, and PLAYING gets the play drawable. Any other state leaves the button
 * unchanged. state must not be null, since equals is called on it.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.MusicMecca.R;

final class PlayStateIconRunnable implements Runnable
{
    final RadioPodcastDetailFragment fragment;
    final String state;
    
    PlayStateIconRunnable(final RadioPodcastDetailFragment fragment, final String state) {
        super();
        this.fragment = fragment;
        this.state = state;
    }
    
    @Override
    public void run() {
        if (this.state.equals("STOPPED")) {
            this.fragment.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
        }
        else if (this.state.equals("PLAYING")) {
            this.fragment.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_play);
        }
        else if (this.state.equals("PAUSED_PLAYBACK")) {
            this.fragment.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
        }
    }
}
