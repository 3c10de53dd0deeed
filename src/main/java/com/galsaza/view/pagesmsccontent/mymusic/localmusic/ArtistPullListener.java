package com.galsaza.view.pagesmsccontent.mymusic.localmusic;

import com.pulltolist.pulltorefresh.PullRefreshCallback;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;

final class ArtistPullListener
    implements PullRefreshCallback
{
    final ArtistSongsFragment fragment;

    @Override
    public final void onRefresh(PullToRefreshLayout pulltorefreshlayout)
    {
        // Pull-to-refresh only completes the refresh. Load-more calls loadSongs, which fetches the
        // next page and appends it.
        fragment.refreshLayout.refreshCompleted();
    }

    @Override
    public final void onLoadMore(PullToRefreshLayout pulltorefreshlayout)
    {
        fragment.loadSongs();
    }

    ArtistPullListener(ArtistSongsFragment songsFragment)
    {
        fragment = songsFragment;
    }
}
