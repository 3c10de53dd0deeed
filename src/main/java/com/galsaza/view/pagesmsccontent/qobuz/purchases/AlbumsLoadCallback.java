/*
 * Receives the result of the purchases fetch started by
 * PurchasedAlbumsFragment.loadPurchasedAlbums, stores the albums on that fragment and re-runs its
 * genre filter, clearing the loading message and refresh indicator through tasks posted to the
 * fragment's handler.
 */
package com.galsaza.view.pagesmsccontent.qobuz.purchases;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.model.data.DeviceModelBase;
import com.galsaza.model.data.browse.BrowseGroup;

import java.util.ArrayList;
import java.util.List;

final class AlbumsLoadCallback
    implements ListListener
{

    AlbumsLoadCallback(PurchasedAlbumsFragment purchasedalbumsfragment1)
    {
        purchasedalbumsfragment = purchasedalbumsfragment1;
    }

    @Override
    public final void onError()
    {
        // On error the album lists are left as they were, so the filter shows the last loaded
        // albums again or the empty hint.
        purchasedalbumsfragment.handler.post(new StopRefreshTask(this));
        purchasedalbumsfragment.applyGenreFilter();
    }

    @Override
    public final void onListLoaded(List<DeviceModelBase> list)
    {
        purchasedalbumsfragment.handler.post(new FinishRefreshTask(this));
        if(list != null && list.size() > 0)
        {
            // Only the first group is used: its sections become the album list, and a null
            // sections keeps the previous list.
            purchasedalbumsfragment.albumInfo = (BrowseGroup)list.get(0);
            if(purchasedalbumsfragment.albums == null)
                purchasedalbumsfragment.albums = new ArrayList<>();
            if(purchasedalbumsfragment.albumInfo.sections != null)
                purchasedalbumsfragment.albums = purchasedalbumsfragment.albumInfo.sections;
        }
        purchasedalbumsfragment.applyGenreFilter();
    }

    final PurchasedAlbumsFragment purchasedalbumsfragment;
}
