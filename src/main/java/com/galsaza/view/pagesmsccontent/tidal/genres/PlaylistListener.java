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
        // A null or empty list does nothing, so the current view and controls stay as they are.
        if (tracks != null && tracks.size() > 0) {
            int size = tracks.size();
            // Items are converted one for one in order: 3 tracks give 3 generic items.
            ArrayList items = new ArrayList();

            for (int index = 0; index < size; ++index) {
                items.add(TidalMediaItem.toGenericItem(tracks.get(index)));
            }

            this.owner.showSongs(items, position);
            this.owner.setControlsEnabled(false);
            this.owner.notifyDataChanged();
            this.owner.refreshHeader();
            this.owner.setAlbumsVisible(true);
            this.owner.setHeaderVisible(true);
            // This binds the fragment's own trackList, not the converted items built above.
            this.owner.bindTrackList(this.owner.trackList);
        }

    }
}
