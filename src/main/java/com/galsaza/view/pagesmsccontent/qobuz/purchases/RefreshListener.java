/*
 * Ties the pull gesture on the purchased albums list to a full reload; the refresh indicator is
 * closed later by a task AlbumsLoadCallback posts.
 */
package com.galsaza.view.pagesmsccontent.qobuz.purchases;

import android.widget.ListView;

import com.pulltorefresh.library.view.OnRefreshListener;
import com.pulltorefresh.library.view.PullToRefreshBase;

final class RefreshListener
    implements OnRefreshListener<ListView>
{

    RefreshListener(PurchasedAlbumsFragment purchasedalbumsfragment)
    {
        fragment = purchasedalbumsfragment;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> pulltorefreshbase)
    {
        fragment.loadPurchasedAlbums();
    }

    final PurchasedAlbumsFragment fragment;
}
