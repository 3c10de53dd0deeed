/*
 * Pull-to-refresh callbacks that end each gesture at once without loading any data;
 * onActivityCreated also turns pulling off in both directions, so track loading does not go
 * through them.
 */
package com.galsaza.view.pagesmsccontent.mymusic.artistdetails;

import com.pulltolist.pulltorefresh.PullRefreshCallback;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;

final class ArtistRefreshListener implements PullRefreshCallback
{

    final ArtistDetailsFragment fragment;

    ArtistRefreshListener(ArtistDetailsFragment artistdetailsfragment)
    {
        fragment = artistdetailsfragment;
    }

    @Override
    public final void onLoadMore(PullToRefreshLayout pulltorefreshlayout)
    {
        pulltorefreshlayout.loadmoreCompleted();
    }

    @Override
    public final void onRefresh(PullToRefreshLayout pulltorefreshlayout)
    {
        pulltorefreshlayout.refreshCompleted();
    }
}
