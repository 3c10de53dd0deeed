/*
 * Handles the more action on a track row of TidalUniverseFragment. It converts each TidalMediaItem
 * to its generic item and hands the list and the clicked position to showSongs. It then sets the
 * option states and shows the options for tracksList.
 */
package com.galsaza.view.pagesmsccontent.tidal.home;

import com.galsaza.browse.adapter.OnTrackMoreListener;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.ArrayList;
import java.util.List;

final class TidalTracksLoadCallback
    implements OnTrackMoreListener
{

    final TidalUniverseFragment obj;

    TidalTracksLoadCallback(TidalUniverseFragment tidaluniversefragment)
    {
        obj = tidaluniversefragment;
    }

    public final void onTrackMore(int i, List<TidalMediaItem> list)
    {
        // A null or empty list does nothing, so no options appear.
        if (list == null || list.size() <= 0) {
            return;
        }
        int i1 = list.size();
        // A new list is built, so the list passed in is not changed.
        List list1 = new ArrayList();
        for (int j = 0; j < i1; j++)
        {
            TidalMediaItem tidalmediaitem = list.get(j);
            list1.add(TidalMediaItem.toGenericItem(tidalmediaitem));
        }

        obj.showSongs(list1, i);
        // These setters run before showOptions is called: saving is turned off, and artists and
        // albums are turned on.
        obj.setSaveEnabled(false);
        obj.updateFavoriteOption();
        obj.setSubscribed();
        obj.setArtistsEnabled(true);
        obj.setAlbumsEnabled(true);
        obj.updateAppendOption();
        obj.showOptions(obj.tracksList);
    }
}
