/*
 * Opens the detail track list for a tapped row on TidalAlbumsFragment. tabIndex picks the source
 * cache: 0 for playlists, 1 for albums and 2 for tracks. The chosen entry is passed to a new
 * genres TidalTracksFragment, which is added to R.id.vfrag. Any other tabIndex opens nothing.
 */
package com.galsaza.view.pagesmsccontent.tidal.home;

import com.galsaza.MusicMecca.R;
import com.galsaza.browse.adapter.OnAlbumClickListener;
import com.galsaza.model.tidal.TidalMediaItem;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class ListItemClickListener implements OnAlbumClickListener {
    ListItemClickListener(TidalAlbumsFragment fragment) {
        childFragment = fragment;
    }

    @Override
    public final void onAlbumClick(int index) {
        if (childFragment.tabIndex == 0) {
            com.galsaza.view.pagesmsccontent.tidal.genres.TidalTracksFragment track = new com.galsaza.view.pagesmsccontent.tidal.genres.TidalTracksFragment();
            // The new TidalMediaItem is replaced by the cached entry on the next line, so the
            // albumId write below changes the cached item itself.
            TidalMediaItem model = new TidalMediaItem();
            // Throws if the playlists cache is null or the index is outside it; the index comes
            // from the adapter row.
            model = childFragment.playlistsCache.get(index);
            // The detail screen receives the entry's songId as its albumId.
            model.albumId = model.songId;
            track.setItem(model, childFragment.type);
            FragmentNavigator.addFragment(childFragment.getActivity(), R.id.vfrag, track, true);

        } else if (childFragment.tabIndex == 1) {
            com.galsaza.view.pagesmsccontent.tidal.genres.TidalTracksFragment track = new com.galsaza.view.pagesmsccontent.tidal.genres.TidalTracksFragment();
            TidalMediaItem model = new TidalMediaItem();
            // Same flow as tab 0, but the entry comes from the albums cache.
            model = childFragment.albumsCache.get(index);
            model.albumId = model.songId;
            track.setItem(model, childFragment.type);
            FragmentNavigator.addFragment(childFragment.getActivity(), R.id.vfrag, track, true);

        } else if (childFragment.tabIndex == 2) {
            com.galsaza.view.pagesmsccontent.tidal.genres.TidalTracksFragment track = new com.galsaza.view.pagesmsccontent.tidal.genres.TidalTracksFragment();
            TidalMediaItem model = new TidalMediaItem();
            // Same flow as tab 0, but the entry comes from the tracks cache.
            model = childFragment.tracksCache.get(index);
            model.albumId = model.songId;
            track.setItem(model, childFragment.type);
            FragmentNavigator.addFragment(childFragment.getActivity(), R.id.vfrag, track, true);

        }
        childFragment.getActivity();
    }

    final TidalAlbumsFragment childFragment;
}
