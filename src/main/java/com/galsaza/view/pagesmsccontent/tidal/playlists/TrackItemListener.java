/*
 * Opens a detail page for a tapped track. The position picks an item from the track adapter's
 * items and must be within their range. A new TidalTracksFragment receives that item together with
 * the fragment's searchQuery and is added to the R.id.vfrag container.
 */
package com.galsaza.view.pagesmsccontent.tidal.playlists;

import com.galsaza.MusicMecca.R;
import com.galsaza.browse.adapter.OnItemClickListener;
import com.galsaza.model.tidal.TidalMediaItem;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;
import com.galsaza.view.pagesmsccontent.tidal.genres.TidalTracksFragment;

final class TrackItemListener implements OnItemClickListener {
    final TrackListFragment fragment;

    TrackItemListener(TrackListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        TidalMediaItem item = fragment.trackAdapter.getItems().get(position);
        if (fragment.trackAdapter != null) {
            TidalTracksFragment f = new TidalTracksFragment();
            f.setItem(item, fragment.searchQuery);
            FragmentNavigator.addFragment(fragment.getActivity(), R.id.vfrag, f, true);
            fragment.getActivity();
        }
    }
}
