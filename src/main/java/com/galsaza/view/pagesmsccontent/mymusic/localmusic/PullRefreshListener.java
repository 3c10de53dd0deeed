/*
 * Pull handler for LocalMusicFragment: a refresh is ended at once, and load-more is ended for
 * every currentTab value, so neither gesture loads rows here.
 */
package com.galsaza.view.pagesmsccontent.mymusic.localmusic;

import com.pulltolist.pulltorefresh.PullRefreshCallback;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;

final class PullRefreshListener
    implements PullRefreshCallback
{
    final LocalMusicFragment fragment;

    @Override
    public final void onRefresh(PullToRefreshLayout pulltorefreshlayout)
    {
        pulltorefreshlayout.refreshCompleted();
    }

    @Override
    public final void onLoadMore(PullToRefreshLayout pulltorefreshlayout)
    {
        // Tabs 0, 1 and 2, and any other value, each end load-more the same way; the tab test does
        // not change the outcome.
        if (fragment.currentTab == 0)
            fragment.refreshLayout.loadmoreCompleted();
        else
        if (fragment.currentTab == 1)
            fragment.refreshLayout.loadmoreCompleted();
        else
        if (fragment.currentTab == 2)
            fragment.refreshLayout.loadmoreCompleted();
        else
            fragment.refreshLayout.loadmoreCompleted();
    }

    PullRefreshListener(LocalMusicFragment localmusicfragment)
    {
        fragment = localmusicfragment;
    }
}
