/*
 * Handles a station action from the station adapter, given an index and the list it belongs to.
 * Every item is converted to a media item for showSongs, and then the item at that index drives
 * the favourite state, the album loading and the options display. A null or empty list is ignored.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.rhapsody.StationSelectListener;
import com.galsaza.model.rhapsody.RhapsodyArtistItem;
import com.galsaza.model.rhapsody.RhapsodyMediaItem;

import java.util.ArrayList;
import java.util.List;

final class StationSelectHandler
    implements StationSelectListener
{

    StationSelectHandler(RhapsodyStationFragment rhapsodystationfragment)
    {
        fragment = rhapsodystationfragment;
    }

    @Override
    public final void onStationAction(int i, List<RhapsodyArtistItem> list)
    {
        if (list != null && list.size() != 0)
        {
            List arraylist = new ArrayList();
            for (RhapsodyArtistItem rhapsodyartistitem : list)
            {
                arraylist.add(RhapsodyMediaItem.fromRhapsodyTrack(rhapsodyartistitem));
            }
            fragment.showSongs(arraylist, i);
            // i must be a valid index into list, because list.get(i) is read after showSongs has
            // already run.
            fragment.updateAlbumFavoriteState(list.get(i));
            fragment.loadAlbums(list.get(i));
            fragment.showOptions(fragment.contentView);
        }
    }

    final RhapsodyStationFragment fragment;
}
