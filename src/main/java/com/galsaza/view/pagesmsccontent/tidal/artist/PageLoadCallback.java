/*
 * Takes a page of TidalMediaItems for ArtistDetailFragment, converts each to a generic item, shows
 * the result for the given index, then refreshes the fragment's option controls.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.browse.adapter.OnTrackMoreListener;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.ArrayList;
import java.util.List;

final class PageLoadCallback
    implements OnTrackMoreListener
{

    final ArtistDetailFragment fragment;

    PageLoadCallback(ArtistDetailFragment artistdetailfragment)
    {
        fragment = artistdetailfragment;
    }

    @Override
    public final void onTrackMore(int i, List<TidalMediaItem> list)
    {
        // A null or empty page is ignored entirely: nothing is shown and no option is updated.
        if (list != null && list.size() > 0)
        {
            int k = list.size();
            ArrayList arraylist = new ArrayList();
            for (int j = 0; j < k; j++)
            {
                // Items are converted one at a time in list order, so the shown songs keep the
                // page's order.
                arraylist.add(TidalMediaItem.toGenericItem(list.get(j)));
            }

            fragment.showSongs(arraylist, i);
            fragment.setSaveEnabled(false);
            fragment.updateFavoriteOption();
            fragment.setSubscribed();
            fragment.setArtistsEnabled(true);
            fragment.setAlbumsEnabled(true);
            fragment.updateAppendOption();
            // showOptions receives the fragment's tracksList, not the converted page.
            fragment.showOptions(fragment.tracksList);
        }
    }
}
