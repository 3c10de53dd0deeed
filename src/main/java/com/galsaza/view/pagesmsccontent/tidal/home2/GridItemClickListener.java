/*
 * Opens a track list for the tapped grid cell. The fragment's current tab chooses the list: 0 is
 * playlists, 1 is albums and 2 is tracks. The item at the clicked position is passed with the
 * fragment's type to a new TidalTracksFragment, which is added to the vfrag container.
 */
package com.galsaza.view.pagesmsccontent.tidal.home2;

import com.galsaza.MusicMecca.R;
import com.galsaza.browse.adapter.OnAlbumClickListener;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.tidal.genres.TidalTracksFragment;

final class GridItemClickListener implements OnAlbumClickListener {
    final WhatsNewGridFragment fragment;

    GridItemClickListener(final WhatsNewGridFragment fragment) {
        this.fragment = fragment;
    }

    public final void onAlbumClick(final int position) {
        // The position indexes the current tab's list, so that list must be loaded and hold the
        // position. A tab outside 0 to 2 opens nothing.
        if (fragment.currentTab == 0) {
            final TidalTracksFragment f = new TidalTracksFragment();
            f.setItem(fragment.playlists.get(position), fragment.type);
            FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, f, true);
        } else if (fragment.currentTab == 1) {
            final TidalTracksFragment f = new TidalTracksFragment();
            f.setItem(fragment.albums.get(position), fragment.type);
            FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, f, true);
        } else if (fragment.currentTab == 2) {
            final TidalTracksFragment f = new TidalTracksFragment();
            f.setItem(fragment.tracks.get(position), fragment.type);
            FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, f, true);
        }
        fragment.getActivity();
    }
}
