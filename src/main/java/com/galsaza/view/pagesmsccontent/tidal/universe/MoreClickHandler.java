package com.galsaza.view.pagesmsccontent.tidal.universe;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.tidal.listeners.TidalSearchFragment;

/**
 * One listener for the header buttons and the section "more" views. The clicked view is matched
 * by identity. The playlists and albums "more" views open nothing: the rising grid page is not
 * part of this tree.
 */
final class MoreClickHandler implements View.OnClickListener {

    final TidalUniverseFragment fragment;

    MoreClickHandler(TidalUniverseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentActivity activity = fragment.getActivity();
        if (view == fragment.backButton) {
            // Back pops one back stack entry. Does nothing when the fragment has no activity.
            if (activity != null && activity.getSupportFragmentManager() != null) {
                activity.getSupportFragmentManager().popBackStack();
            }
        } else if (view == fragment.moreButton) {
            FragmentNavigator.addFragment(activity, R.id.vfrag, new TidalSearchFragment(), true);
        } else if (view == fragment.tracksMoreView) {
            WhatsNewTracksFragment tracksFragment = new WhatsNewTracksFragment();
            tracksFragment.setTrackList(fragment.featuredItems, fragment.titleView.getText().toString(), "tracks");
            FragmentNavigator.addFragment(activity, R.id.vfrag, tracksFragment, true);
        }
    }
}
