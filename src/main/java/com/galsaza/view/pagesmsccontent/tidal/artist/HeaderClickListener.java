/*
 * Handles clicks on the back and more buttons of TidalTabsFragment's header. Back pops the
 * activity's support fragment back stack, and more adds a new TidalSearchFragment to the
 * R.id.vfrag container. Any other view is ignored.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.tidal.listeners.TidalSearchFragment;

final class HeaderClickListener
    implements android.view.View.OnClickListener
{

    final TidalTabsFragment fragment;

    HeaderClickListener(TidalTabsFragment tidaltabsfragment)
    {
        fragment = tidaltabsfragment;
    }

    @Override
    public final void onClick(View view)
    {
        if (view == fragment.backButton)
        {
            FragmentActivity fragmentactivity = fragment.getActivity();
            // getActivity returns null for a detached fragment, so the back stack is popped only
            // when both an activity and its manager exist.
            if (fragmentactivity != null && fragmentactivity.getSupportFragmentManager() != null)
            {
                fragmentactivity.getSupportFragmentManager().popBackStack();
            }
        } else
        {
            // Compared by identity with the fragment's button field, like the back check above.
            if (view == fragment.moreButton)
            {
                TidalSearchFragment tidalsearchfragment = new TidalSearchFragment();
                FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, tidalsearchfragment, true);
                fragment.getActivity();
                return;
            }
        }
    }
}
