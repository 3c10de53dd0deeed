/*
 * Pull-to-refresh callback for the search results. Pulling down only closes the refresh indicator,
 * while pulling up fetches another page when hasMore is set.
 */
package com.galsaza.view.pagesmsccontent.vtuner;

import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.pulltolist.pulltorefresh.PullRefreshCallback;

final class SearchRefreshListener implements PullRefreshCallback
{
    final VTunerSearchFragment fragment;

    SearchRefreshListener(VTunerSearchFragment f1)
    {
        super();
        fragment = f1;
    }
    
    @Override
    public final void onRefresh(PullToRefreshLayout pullToRefreshLayout)
    {
        pullToRefreshLayout.refreshCompleted();
    }

    @Override
    public final void onLoadMore(PullToRefreshLayout pullToRefreshLayout)
    {
        // SearchResultCallback sets hasMore from whether the last response had any items. An empty
        // page therefore stops further requests and only closes the load-more indicator.
        if (fragment.hasMore)
        {
            fragment.page++;
            fragment.search(fragment.query);
        }
        else
        {
            fragment.completeLoadMore();
        }
    }
}
