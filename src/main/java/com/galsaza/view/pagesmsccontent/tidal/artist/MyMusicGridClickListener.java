/*
 * Opens a detail page when a cell of the favorites grid is tapped. On the artists tab (tabIndex 1)
 * the tapped artist is wrapped in a PlaybackInfo for ArtistDetailFragment; on the albums tab
 * (tabIndex 2) the tapped album goes to TidalTracksFragment. In both cases position indexes
 * straight into the owner's artistItems or albumItems, so those lists must match the grid
 * adapter's order.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.MusicMecca.R;
import com.galsaza.model.tidal.PlaybackInfo;
import com.galsaza.model.tidal.TidalMediaItem;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

final class MyMusicGridClickListener implements AdapterView.OnItemClickListener {
    final TidalMyMusicFragment owner;

    MyMusicGridClickListener(TidalMyMusicFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.owner.tabIndex == 1) {
            if (this.owner.artistItems != null && this.owner.artistItems.size() > 0) {
                TidalMediaItem item = this.owner.artistItems.get(position);
                if (item != null) {
                    ArtistDetailFragment frag = new ArtistDetailFragment();
                    PlaybackInfo artist = new PlaybackInfo();
                    // Only these three values of the tapped item reach ArtistDetailFragment, under
                    // the PlaybackInfo field names shown.
                    artist.streamUrl = item.artist;
                    artist.durationMs = item.singerId;
                    artist.artist = item.albumArtUri;
                    frag.setArtist(artist, "artists");
                    FragmentNavigator.addFragment(this.owner.getActivity(), R.id.vfrag, frag, true);
                }
            }
        } else if (this.owner.tabIndex == 2) {
            TidalTracksFragment tracksFragment = new TidalTracksFragment();
            // albumItems must already hold an entry at position when this runs.
            tracksFragment.setTrackSource(this.owner.albumItems.get(position), "albums", false, true);
            FragmentNavigator.addFragment(this.owner.getActivity(), R.id.vfrag, tracksFragment, true);
        }
        this.owner.getActivity();
    }
}
