/*
 * Opens a tapped album from TidalHomeFragment's album grid by pushing a new TidalTracksFragment,
 * tagged as "albums", into the vfrag container.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import com.galsaza.MusicMecca.R;
import com.galsaza.browse.adapter.OnAlbumClickListener;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class TidalAlbumClickListener implements OnAlbumClickListener
{
    final TidalHomeFragment fragment;
    
    TidalAlbumClickListener(final TidalHomeFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onAlbumClick(final int n) {
        final TidalTracksFragment tidalTracksFragment = new TidalTracksFragment();
        // Position n indexes fragment.albums, the same list that showLoadedSections handed to the
        // album adapter, so the grid position and the list index refer to the same item.
        tidalTracksFragment.setItem(this.fragment.albums.get(n), "albums");
        FragmentNavigator.addFragment(this.fragment.getActivity(), R.id.vfrag, tidalTracksFragment, true);
        this.fragment.getActivity();
    }
}
