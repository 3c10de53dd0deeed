/*
 * Handles item taps in TidalTabsFragment. The selected tab decides which cached list the tapped
 * position is read from, and that item is opened in a new TidalTracksFragment tagged with the
 * fragment's type.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import com.galsaza.MusicMecca.R;
import com.galsaza.browse.adapter.OnAlbumClickListener;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class TidalCategoryItemClickListener implements OnAlbumClickListener
{
    final TidalTabsFragment fragment;
    
    TidalCategoryItemClickListener(final TidalTabsFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onAlbumClick(final int n) {
        // selectedTab values 0, 1 and 2 map to playlistCache, albumCache and trackCache, matching
        // the indices TidalTabCheckListener sets. For example, a tap at n = 3 while tab 1 is
        // selected opens albumCache.get(3). Any other tab value opens nothing.
        if (this.fragment.selectedTab == 0) {
            final TidalTracksFragment tidalTracksFragment = new TidalTracksFragment();
            tidalTracksFragment.setItem(this.fragment.playlistCache.get(n), this.fragment.type);
            FragmentNavigator.addFragment(this.fragment.getActivity(), R.id.vfrag, tidalTracksFragment, true);
        }
        else if (this.fragment.selectedTab == 1) {
            final TidalTracksFragment tidalTracksFragment = new TidalTracksFragment();
            tidalTracksFragment.setItem(this.fragment.albumCache.get(n), this.fragment.type);
            FragmentNavigator.addFragment(this.fragment.getActivity(), R.id.vfrag, tidalTracksFragment, true);
        }
        else if (this.fragment.selectedTab == 2) {
            final TidalTracksFragment tidalTracksFragment = new TidalTracksFragment();
            tidalTracksFragment.setItem(this.fragment.trackCache.get(n), this.fragment.type);
            FragmentNavigator.addFragment(this.fragment.getActivity(), R.id.vfrag, tidalTracksFragment, true);
        }
        this.fragment.getActivity();
    }
}
