/*
 * Receives the adapter's more-tracks callback, converts each TidalMediaItem with toGenericItem,
 * and hands the AlbumInfo list and the total count to the fragment's showSongs before updating its
 * option states.
 */
package com.galsaza.view.pagesmsccontent.tidal.home2;

import com.galsaza.browse.adapter.OnTracksMoreListener;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.ArrayList;
import java.util.List;

final class PageLoadedListener implements OnTracksMoreListener {
    final TidalWhatsNewFragment fragment;

    PageLoadedListener(TidalWhatsNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTracksMore(int totalItemCount, List<TidalMediaItem> songList) {
        // A null or empty list leaves the fragment untouched, so no option state changes.
        if (songList != null && songList.size() > 0) {
            int size = songList.size();
            List<AlbumInfo> albumInfoList = new ArrayList<AlbumInfo>();

            for (int index = 0; index < size; index++) {
                albumInfoList.add(TidalMediaItem.toGenericItem(songList.get(index)));
            }

            this.fragment.showSongs(albumInfoList, totalItemCount);
            // These base-fragment setters run in this order after showSongs; the options are then
            // shown for the fragment's list view.
            this.fragment.setSaveEnabled(false);
            this.fragment.updateFavoriteOption();
            this.fragment.setSubscribed();
            this.fragment.setArtistsEnabled(true);
            this.fragment.setAlbumsEnabled(true);
            this.fragment.showOptions(this.fragment.listView);
        }
    }
}
