/*
 * Handles the search result header: back pops the activity's fragment back stack, and more opens a
 * new DeezerSearchFragment.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.support.v4.app.FragmentActivity;
import android.view.View;

final class ResultHeaderClickListener
    implements android.view.View.OnClickListener
{
    final DeezerSearchResultFragment owner;

    @Override
    public final void onClick(View view)
    {
        // Buttons are matched by identity against the fields set in setupViews.
        if (view == owner.backButton)
        {
            FragmentActivity activity = owner.getActivity();
            // A detached fragment has no activity, and then nothing happens.
            if (activity != null && activity.getSupportFragmentManager() != null)
            {
                activity.getSupportFragmentManager().popBackStack();
            }
        } else
        if (view == owner.moreButton)
        {
            DeezerSearchFragment deezersearchfragment = new DeezerSearchFragment();
            TrackListFragment.pushFragment(owner.getActivity(), deezersearchfragment);
        }
    }

    ResultHeaderClickListener(DeezerSearchResultFragment deezersearchresultfragment)
    {
        owner = deezersearchresultfragment;
    }
}
