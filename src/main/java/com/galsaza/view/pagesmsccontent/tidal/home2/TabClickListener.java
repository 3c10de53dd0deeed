/*
 * Handles clicks on the home fragment's header buttons and section links. Back pops the activity's
 * fragment back stack, and more adds a search fragment. Each of the three section links opens a
 * full list screen in the vfrag container, built from playlistItems. Its title is the home title,
 * a colon and a section label.
 */
package com.galsaza.view.pagesmsccontent.tidal.home2;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.tidal.listeners.TidalSearchFragment;

final class TabClickListener implements View.OnClickListener {
    final TidalHomeFragment fragment;

    public final void onClick(final View view) {
        // Views are compared by identity in this order. A view that matches none of them does
        // nothing.
        if (fragment.backButton == view) {
            final FragmentActivity activity = fragment.getActivity();
            if (activity != null && activity.getSupportFragmentManager() != null) {
                activity.getSupportFragmentManager().popBackStack();
            }
        } else if (fragment.moreButton == view) {
            final TidalSearchFragment f = new TidalSearchFragment();
            FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, f, true);
            fragment.getActivity();
        } else {
            final WhatsNewGridFragment frag;
            // The playlists and albums links open a WhatsNewGridFragment. Its setData keeps only
            // the categories that offer that type, so the new screen gets one tab per matching
            // category.
            if (fragment.playlistsMoreView == view) {
                frag = new WhatsNewGridFragment();
                final String format = fragment.getResources().getString(R.string.sourcemanage_tidal_005);
                frag.setData(fragment.playlistItems,
                        fragment.titleView.getText().toString() + ": " + format, "playlists");
                FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, frag, true);
                fragment.getActivity();
            } else if (fragment.albumsMoreView == view) {
                frag = new WhatsNewGridFragment();

                final String s = fragment.getResources().getString(R.string.sourcemanage_tidal_011);
                frag.setData(fragment.playlistItems,
                        fragment.titleView.getText().toString() + ": " + s, "albums");
                FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, frag, true);
                fragment.getActivity();
            } else if (fragment.tracksMoreView == view) {
                // The tracks link uses TidalWhatsNewFragment with setTracks instead of the grid,
                // passing the same playlistItems and the type name tracks.
                final TidalWhatsNewFragment frag2 = new TidalWhatsNewFragment();

                final String s = fragment.getResources().getString(R.string.sourcemanage_tidal_007);
                frag2.setTracks(fragment.playlistItems,
                        fragment.titleView.getText().toString() + ": " + s, "tracks");
                FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, frag2, true);
                fragment.getActivity();
            }
        }
    }

    TabClickListener(final TidalHomeFragment fragment) {
        this.fragment = fragment;
    }
}
