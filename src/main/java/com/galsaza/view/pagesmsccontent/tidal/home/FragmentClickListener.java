/*
 * Click handler for the header buttons of TidalTracksFragment, matched by view identity. The back
 * button pops the activity's fragment back stack. The more button opens a new TidalSearchFragment
 * in the R.id.vfrag container. Clicks on any other view are ignored.
 */
package com.galsaza.view.pagesmsccontent.tidal.home;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.tidal.listeners.TidalSearchFragment;

final class FragmentClickListener implements View.OnClickListener {
    FragmentClickListener(TidalTracksFragment fragment) {
        childFragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        if (view == childFragment.backButton) {
            // getActivity() is null when the fragment is not attached, so the back press is
            // skipped rather than failing.
            FragmentActivity fragmentActivity = childFragment.getActivity();
            if (fragmentActivity != null && fragmentActivity.getSupportFragmentManager() != null) {
                fragmentActivity.getSupportFragmentManager().popBackStack();

            }
        } else if (view == childFragment.moreButton) {
            TidalSearchFragment seachFragment = new TidalSearchFragment();
            FragmentNavigator.addFragment(childFragment.getActivity(), R.id.vfrag, seachFragment, true);

            childFragment.getActivity();
        }
    }

    final TidalTracksFragment childFragment;
}
