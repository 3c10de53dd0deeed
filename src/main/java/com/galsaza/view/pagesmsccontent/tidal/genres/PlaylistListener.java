/*
 * Handles the adapter's "more" action on a track row. It converts the whole TidalMediaItem list to
 * generic items, then sets up the owning TidalTracksFragment's options for the tapped position and
 * shows them.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import com.galsaza.browse.adapter.OnTracksMoreListener;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.ArrayList;
import java.util.List;

final class PlaylistListener implements OnTracksMoreListener {
    final TidalTracksFragment owner;

    PlaylistListener(TidalTracksFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onTracksMore(int position, List<TidalMediaItem> tracks) {
        // A null or empty list does nothing, and no options appear.
        if (tracks != null && tracks.size() > 0) {
            int size = tracks.size();
            ArrayList items = new ArrayList();

            // The conversion keeps the input order, so position still points at the same track in
            // items.
            for (int index = 0; index < size; ++index) {
                items.add(TidalMediaItem.toGenericItem(tracks.get(index)));
            }

            this.owner.showSongs(items, position);
            // Save is turned off while favorite, subscription, artist and album options are set
            // up. These steps come before showOptions, which opens on trackList.
            this.owner.setSaveEnabled(false);
            this.owner.updateFavoriteOption();
            this.owner.setSubscribed();
            this.owner.setArtistsEnabled(true);
            this.owner.setAlbumsEnabled(true);
            this.owner.showOptions(this.owner.trackList);
        }

    }
}
