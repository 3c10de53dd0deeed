/*
 * Bridges a track row's "more" action to the options menu of TidalTracksFragment. The menu gets
 * the whole list, converted to AlbumInfo, and the tapped position. A null or empty list does
 * nothing, so the menu opens only when there are items.
 */
package com.galsaza.view.pagesmsccontent.tidal.home;

import com.galsaza.browse.adapter.OnTracksMoreListener;
import com.galsaza.model.AlbumInfo;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.ArrayList;
import java.util.List;

final class AddListListener implements OnTracksMoreListener {
    AddListListener(TidalTracksFragment fragment) {
        childFragment = fragment;
    }

    @Override
    public final void onTracksMore(int position, List<TidalMediaItem> items) {
        if (items != null && items.size() > 0) {
            int size = items.size();
            List<AlbumInfo> listsFrom = new ArrayList<AlbumInfo>();
            // Converts the items one by one, in order, so an index in listsFrom matches the same
            // index in items.
            for (int i = 0; i < size; i++) {
                AlbumInfo model = TidalMediaItem.toGenericItem(items.get(i));
                listsFrom.add(model);

            }

            // The list and position are handed over first; the option switches that follow only
            // set which menu entries are enabled, and showOptions opens the menu anchored at the
            // list view.
            childFragment.showSongs(listsFrom, position);
            childFragment.setSaveEnabled(false);
            childFragment.updateFavoriteOption();
            childFragment.setSubscribed();
            childFragment.setArtistsEnabled(true);
            childFragment.setAlbumsEnabled(true);
            childFragment.showOptions(childFragment.listView);
        }
    }

    final TidalTracksFragment childFragment;
}
