/*
 * Connects ArtistDetailsFragment's pull-to-refresh layout: a downward pull just ends the refresh,
 * and a load-more gesture calls loadArtists.
 */
package com.galsaza.view.pagesmsccontent.mymusic.localmusic;

import com.pulltolist.pulltorefresh.PullRefreshCallback;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;

final class FragmentPullListener
    implements PullRefreshCallback
{
    final ArtistDetailsFragment fragment;

    @Override
    public final void onRefresh(PullToRefreshLayout pulltorefreshlayout)
    {
        // Pull-to-refresh only completes the refresh. New rows arrive only through load-more,
        // which calls loadArtists.
        fragment.refreshLayout.refreshCompleted();
    }

    /**
     * FragmentLoadRunnable is what calls loadmoreCompleted for this fragment; nothing in this
     * listener ends the load-more state.
     */
    @Override
    public final void onLoadMore(PullToRefreshLayout pulltorefreshlayout)
    {
        fragment.loadArtists();
    }

    FragmentPullListener(ArtistDetailsFragment artistdetailsfragment)
    {
        fragment = artistdetailsfragment;
    }
}
