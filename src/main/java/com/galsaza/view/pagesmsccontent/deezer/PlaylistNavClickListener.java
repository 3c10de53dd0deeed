/*
 * Handles the header buttons of the add-to-playlist fragment. Back pops the activity's back stack,
 * and more pushes a new DeezerSearchFragment through TrackListFragment.pushFragment.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.support.v4.app.FragmentActivity;
import android.view.View;

final class PlaylistNavClickListener
    implements android.view.View.OnClickListener
{

    final AddToPlaylistFragment fragment;

    @Override
    public final void onClick(View view)
    {
        if(view == fragment.backButton)
        {
            FragmentActivity fragmentactivity = fragment.getActivity();
            // When the fragment is detached there is no activity, and the click does nothing.
            if(fragmentactivity != null && fragmentactivity.getSupportFragmentManager() != null)
                fragmentactivity.getSupportFragmentManager().popBackStack();
        } else
        if(view == fragment.moreButton)
        {
            TrackListFragment.pushFragment(fragment.getActivity(), new DeezerSearchFragment());
            return;
        }
    }

    PlaylistNavClickListener(AddToPlaylistFragment addtoplaylistfragment)
    {
        fragment = addtoplaylistfragment;
    }
}
