/*
 * Routes clicks on a PlaylistGridFragment's header buttons: back pops the activity's support back
 * stack, and more pushes a new DeezerSearchFragment through TrackListFragment.pushFragment. Clicks
 * on any other view do nothing.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.support.v4.app.FragmentActivity;
import android.view.View;

final class GridClickListener
    implements android.view.View.OnClickListener
{

    GridClickListener(PlaylistGridFragment playlistgridfragment)
    {
        fragment = playlistgridfragment;
    }

    @Override
    public final void onClick(View view)
    {
        // Views are compared by identity, and backButton and moreButton are only assigned when the
        // grid was built with a header.
        if(view == fragment.backButton)
        {
            FragmentActivity fragmentactivity = fragment.getActivity();
            if(fragmentactivity != null && fragmentactivity.getSupportFragmentManager() != null)
                fragmentactivity.getSupportFragmentManager().popBackStack();
        } else
        if(view == fragment.moreButton)
        {
            DeezerSearchFragment deezersearchfragment = new DeezerSearchFragment();
            TrackListFragment.pushFragment(fragment.getActivity(), deezersearchfragment);
            return;
        }
    }

    final PlaylistGridFragment fragment;
}
