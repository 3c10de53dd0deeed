/*
 * Sets the play button's drawable from a playback state string on the fragment's handler.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.MusicMecca.R;

final class PlaybackStateIconTask
    implements Runnable
{

    final String state;
    final ArtistDetailFragment fragment;

    PlaybackStateIconTask(ArtistDetailFragment artistdetailfragment, String s)
    {
        fragment = artistdetailfragment;
        state = s;
    }

    @Override
    public final void run()
    {
        // STOPPED and PAUSED_PLAYBACK both get the pause drawable and PLAYING gets the play
        // drawable; matching is case-sensitive, any other state leaves the icon unchanged, and
        // state must be non-null.
        if (state.equals("STOPPED"))
        {
            fragment.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
            return;
        }
        if (state.equals("PLAYING"))
        {
            fragment.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_play);
            return;
        }
        if (state.equals("PAUSED_PLAYBACK"))
        {
            fragment.playButton.setBackgroundResource(R.drawable.select_icon_mymusic_pause);
        }
    }
}
