/*
 * Routes header clicks on a DeezerPlaylistFragment. Back pops the activity's support back stack
 * when an activity and manager exist, and more opens the playlist menu for the fragment's
 * currentEntry. Clicks on other views do nothing.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.support.v4.app.FragmentActivity;
import android.view.View;

final class PlaylistDetailClickListener implements View.OnClickListener
{

    PlaylistDetailClickListener(DeezerPlaylistFragment playlistdetailfragment)
    {
        playlistDetail = playlistdetailfragment;
    }

    @Override
    public final void onClick(View view)
    {
        // Matched by identity against the fragment's own Button fields.
        if(view == playlistDetail.backButton)
        {
            FragmentActivity fragmentactivity = playlistDetail.getActivity();
            if(fragmentactivity != null && fragmentactivity.getSupportFragmentManager() != null)
                fragmentactivity.getSupportFragmentManager().popBackStack();
        } else
        if(view == playlistDetail.moreButton)
        {
            playlistDetail.showPlaylistMenu(playlistDetail.currentEntry);
            return;
        }
    }

    final DeezerPlaylistFragment playlistDetail;
}
