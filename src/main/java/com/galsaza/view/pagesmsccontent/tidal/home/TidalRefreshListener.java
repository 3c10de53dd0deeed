package com.galsaza.view.pagesmsccontent.tidal.home;

import com.pulltolist.pulltorefresh.PullRefreshCallback;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.galsaza.browse.adapter.TidalAlbumAdapter;

/**
 * Pull-to-refresh for the albums fragment.
 */
final class TidalRefreshListener
    implements PullRefreshCallback
{

    final TidalAlbumsFragment obj;

    TidalRefreshListener(TidalAlbumsFragment tidalalbumsfragment)
    {
        obj = tidalalbumsfragment;
    }

    public final void onLoadMore(PullToRefreshLayout pulltorefreshlayout)
    {
        // The footer animation is ended at once, before any request.
        pulltorefreshlayout.loadmoreCompleted();
        // Loads the current tab. The tab index is the items index and the tab's total is the page.
        // items must hold that many entries, else get throws IndexOutOfBoundsException.
        if (obj.tabIndex == 0)
        {
            TidalAlbumsFragment tidalalbumsfragment2 = obj;
            String s2 = obj.items.get(0).codec;
            String s3 = obj.type;
            int i1 = obj.tab0Total;
            // loadCategory ignores this call while loading, or when the tab's page already equals
            // its total.
            tidalalbumsfragment2.loadCategory(s2, s3, i1);
            return;
        }
        if (obj.tabIndex == 1)
        {
            TidalAlbumsFragment tidalalbumsfragment = obj;
            String s = obj.items.get(1).codec;
            String s1 = obj.type;
            int j1 = obj.tab1Total;
            tidalalbumsfragment.loadCategory(s, s1, j1);
            return;
        }
        if (obj.tabIndex == 2)
        {
            TidalAlbumsFragment tidalalbumsfragment1 = obj;
            String s4 = obj.items.get(2).codec;
            String s5 = obj.type;
            int k1 = obj.tab2Total;
            tidalalbumsfragment1.loadCategory(s4, s5, k1);
            return;
        } else
        {
            return;
        }
    }

    public final void onRefresh(PullToRefreshLayout pulltorefreshlayout)
    {
        pulltorefreshlayout.refreshCompleted();
        if (obj.albumAdapter != null)
        {
            TidalAlbumAdapter adapter = obj.albumAdapter;
        }
    }
}
