/*
 * Ends the track list's refresh state; TrackListLoadMoreListener posts it when item has no
 * next-page URL.
 */
package com.galsaza.view.pagesmsccontent.deezer;

final class TrackRefreshCompleteRunnable
    implements Runnable
{
    final DeezerTrackListFragment owner;

    TrackRefreshCompleteRunnable(DeezerTrackListFragment deezertracklistfragment)
    {
        owner = deezertracklistfragment;
    }

    @Override
    public final void run()
    {
        owner.listView.onRefreshComplete();
    }
}
