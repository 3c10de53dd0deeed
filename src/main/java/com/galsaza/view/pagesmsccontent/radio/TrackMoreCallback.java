package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.browse.adapter.OnTracksMoreListener;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles the "more" action on a row of the fragment's track list. It converts each TidalMediaItem
 * with toGenericItem, passes the list and position to showSongs, sets the option flags (save off,
 * artists and albums on) after calling updateFavoriteOption and setSubscribed, then shows the
 * options for trackList.
 */
final class TrackMoreCallback implements
	OnTracksMoreListener {

final RadioPodcastDetailFragment fragment;

TrackMoreCallback(RadioPodcastDetailFragment f) {
    fragment = f;
}

@Override
public void onTracksMore(int position,
        List<TidalMediaItem> tracks) {
    // A null or empty track list does nothing.
    if (tracks != null && tracks.size() > 0) {
        int count = tracks.size();
        List items = new ArrayList();
        for (int i = 0; i < count; i++) {
        	TidalMediaItem item = tracks.get(i);
            items.add(TidalMediaItem.toGenericItem(item));
        }
        fragment.showSongs(items, position);
        fragment.setSaveEnabled(false);
        fragment.updateFavoriteOption();
        fragment.setSubscribed();
        fragment.setArtistsEnabled(true);
        fragment.setAlbumsEnabled(true);
        fragment.showOptions(fragment.trackList);
    }
}

}
