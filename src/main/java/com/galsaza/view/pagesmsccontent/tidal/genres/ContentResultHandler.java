/*
 * Runs on the fragment's handler after the favourites list arrives. It stores the list in
 * loadedItems, decides whether the page's selectedItem is among the items, writes the answer to
 * isFavorite and posts FavoriteButtonUpdater to redraw the heart. A null list, or a type other
 * than the three checked, leaves isFavorite false. The loop stops at the first match.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import com.galsaza.model.tidal.TidalMediaItem;
import com.galsaza.model.tidal.TidalTrackItem;

import java.util.List;

final class ContentResultHandler implements Runnable {
    final ContentRequestCallback callback;
    final List<TidalMediaItem> items;

    ContentResultHandler(ContentRequestCallback callback, List<TidalMediaItem> items) {
        this.callback = callback;
        this.items = items;
    }

    @Override
    public final void run() {
        TidalTracksFragment fragment = callback.fragment;
        fragment.loadedItems = items;
        int len;
        TidalMediaItem loadedItem;
        TidalTrackItem loadedTrack;
        boolean isFavourite = false;
        if (fragment.loadedItems != null) {
            len = fragment.loadedItems.size();
            for (int i = 0; i < len; i++) {
                loadedItem = fragment.loadedItems.get(i);
                if (fragment.itemType.equals("playlists")) {
                    loadedTrack = (TidalTrackItem) loadedItem;
                    // Playlist pages compare artistName on both sides, so the selected item and
                    // every loaded item must be TidalTrackItem.
                    if (((TidalTrackItem) fragment.selectedItem).artistName.equals(loadedTrack.artistName)) {
                        isFavourite = true;
                        break;
                    }
                } else if (fragment.itemType.equals("albums")) {
                    // songId is copied into selectedItem.albumId before the comparison, and the
                    // copy stays on the item. For example, songId 42 against a loaded albumId 42
                    // counts as a favourite.
                    fragment.selectedItem.albumId = fragment.selectedItem.songId;
                    if (fragment.selectedItem.albumId == loadedItem.albumId) {
                        isFavourite = true;
                        break;
                    }
                } else if (fragment.itemType.equals("artists")) {
                    if (fragment.selectedItem.singerId == loadedItem.singerId) {
                        isFavourite = true;
                        break;
                    }
                }
            }
        }
        fragment.isFavorite = isFavourite;

        if (fragment.handler != null) {
            fragment.handler.post(new FavoriteButtonUpdater(fragment));
        }
    }
}
