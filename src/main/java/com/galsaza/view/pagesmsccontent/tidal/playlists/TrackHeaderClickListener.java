/*
 * Handles taps on the track list header. One listener serves both the back and more buttons and
 * tells them apart by comparing the clicked view with the fragment's button fields, which
 * setupViews assigns before setupListeners attaches this listener.
 */
package com.galsaza.view.pagesmsccontent.tidal.playlists;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.tidal.listeners.TidalSearchFragment;

final class TrackHeaderClickListener implements View.OnClickListener {
    final TrackListFragment fragment;

    TrackHeaderClickListener(TrackListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Back pops the activity's fragment back stack; with no activity attached, the tap does
        // nothing.
        if (v == fragment.backButton) {
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                if (activity.getSupportFragmentManager() != null) {
                    activity.getSupportFragmentManager().popBackStack();
                }
            }
        } else if (v == fragment.moreButton) {
            TidalSearchFragment f = new TidalSearchFragment();
            FragmentNavigator.addFragment(fragment.getActivity(),
                    R.id.vfrag, f, true);
            fragment.getActivity();
        }
    }
}
