/*
 * Handles the more action on a track in the home fragment. The given tracks are converted to
 * generic items and shown with the chosen index. Then the options for the fragment's tracksList
 * are opened, with save disabled and the artist and album entries enabled.
 */
package com.galsaza.view.pagesmsccontent.tidal.home2;

import com.galsaza.browse.adapter.OnTrackMoreListener;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.ArrayList;
import java.util.List;

final class TrackListLoadCallback implements OnTrackMoreListener {
    final TidalHomeFragment fragment;

    TrackListLoadCallback(final TidalHomeFragment fragment) {
        this.fragment = fragment;
    }

    public final void onTrackMore(int which, final List<TidalMediaItem> tracks) {
        // A null or empty list does nothing, so no options appear.
        if (tracks != null && tracks.size() > 0) {
            int count = tracks.size();
            List filter = new ArrayList<>();
            for (int i = 0; i < count; ++i) {
                filter.add(TidalMediaItem.toGenericItem(tracks.get(i)));
            }
            fragment.showSongs(filter, which);
            fragment.setSaveEnabled(false);
            fragment.updateFavoriteOption();
            fragment.setSubscribed();
            fragment.setArtistsEnabled(true);
            fragment.setAlbumsEnabled(true);
            fragment.updateAppendOption();
            fragment.showOptions(fragment.tracksList);
        }
    }
}
