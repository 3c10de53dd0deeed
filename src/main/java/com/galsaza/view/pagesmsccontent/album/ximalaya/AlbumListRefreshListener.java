/*
 * Handles pull gestures on the anchor album list. Pull-up advances pageIndex only while hasMore is
 * true and then requests data, so otherwise the same page is asked for again. Pull-down reloads
 * nothing: it only ends the refresh and clears the adapter's scrolling flag.
 */
package com.galsaza.view.pagesmsccontent.album.ximalaya;

import com.pulltolist.pulltorefresh.PullRefreshCallback;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;

final class AlbumListRefreshListener implements PullRefreshCallback
{
    final AnchorDetailFragment owner;

    AlbumListRefreshListener(AnchorDetailFragment anchorfragment)
    {
        owner = anchorfragment;
    }

    @Override
    public void onPullUp(PullToRefreshLayout pulltoreflayout)
    {
        if (owner.hasMore)
            owner.pageIndex++;
        owner.requestData();
    }

    @Override
    public void onPullDown(PullToRefreshLayout pulltoreflayout)
    {
        AnchorDetailFragment.onRequestFinished();
        pulltoreflayout.refreshCompleted();
        owner.adapter.setScrolling(false);
    }
}
