/*
 * Handles the title-bar buttons of the artist track list. The back button pops the host activity's
 * fragment back stack, and the more button pushes a new TidalSearchFragment into the vfrag
 * container and adds it to the back stack.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.tidal.listeners.TidalSearchFragment;

final class NavClickListener implements View.OnClickListener {
    final TidalTrackListFragment fragment;

    NavClickListener(TidalTrackListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Buttons are told apart by identity against the fragment's fields, so setupViews must
        // have looked them up before any click arrives.
        if (v == fragment.backButton) {
            FragmentActivity act = fragment.getActivity();
            if (act != null && act.getSupportFragmentManager() != null) {
                act.getSupportFragmentManager().popBackStack();
            }
        } else if (v == fragment.moreButton) {
            TidalSearchFragment container = new TidalSearchFragment();
            FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, container, true);
            fragment.getActivity();
        }
    }
}
