/*
 * Pull-to-refresh callbacks for TidalAlbumsFragment. Pulling up to load more requests the next
 * page of the selected tab; it sends that tab's entry codec as the id and the tab's total counter
 * as the page. Pulling down only ends the layout's refresh state.
 */
package com.galsaza.view.pagesmsccontent.tidal.home;

import com.pulltolist.pulltorefresh.PullRefreshCallback;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.galsaza.browse.adapter.TidalAlbumAdapter;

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
        // The load-more state ends at once, before any answer arrives. If a request is still
        // running, loadCategory ignores this pull.
        pulltorefreshlayout.loadmoreCompleted();
        if (obj.tabIndex == 0)
        {
            obj.loadCategory(obj.items.get(0).codec, obj.type, obj.tab0Total);
            return;
        }
        if (obj.tabIndex == 1)
        {
            // Tab 1 reads items[1], which exists only when setData kept at least two entries; tab
            // 2 likewise needs three.
            obj.loadCategory(obj.items.get(1).codec, obj.type, obj.tab1Total);
            return;
        }
        if (obj.tabIndex == 2)
        {
            obj.loadCategory(obj.items.get(2).codec, obj.type, obj.tab2Total);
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
