/*
 * Handles clicks on TidalTabsFragment's back and more buttons with one shared listener. It tells
 * the two apart by comparing the clicked view with the fragment's backButton and moreButton
 * fields, so those fields must be set before any click arrives. Back pops the activity's support
 * back stack; more pushes a new TidalSearchFragment into the R.id.vfrag container.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.tidal.listeners.TidalSearchFragment;

final class BackMoreClickListener implements View.OnClickListener {

    final TidalTabsFragment fragment;

    @Override
    public final void onClick(View v) {
        // This compares object identity rather than ids, so a click from any other view does
        // nothing.
        if (v == fragment.backButton) {

            FragmentActivity mFrag = fragment.getActivity();

            // getActivity returns null once the fragment is detached, so the pop is skipped
            // instead of throwing.
            if (mFrag != null) {
                if (mFrag.getSupportFragmentManager() != null) {
                    mFrag.getSupportFragmentManager().popBackStack();
                }
            }
        } else if (v == fragment.moreButton) {

            TidalSearchFragment mSearchFragment = new TidalSearchFragment();
            FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, mSearchFragment, true);

            fragment.getActivity();
        }
    }

    BackMoreClickListener(TidalTabsFragment fragment) {
        this.fragment = fragment;
    }
}
