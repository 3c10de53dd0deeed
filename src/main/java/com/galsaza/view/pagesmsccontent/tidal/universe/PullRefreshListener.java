/*
 * Answers the pull gestures of the fragment's list. A pull down only closes the refresh indicator.
 * A pull up closes the load-more indicator and asks for the next page of the selected tab.
 */
package com.galsaza.view.pagesmsccontent.tidal.universe;

import com.pulltolist.pulltorefresh.PullRefreshCallback;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.galsaza.browse.adapter.TracksDetailAdapter;
import com.galsaza.model.tidal.PlaybackInfo;

final class PullRefreshListener implements PullRefreshCallback {
    final WhatsNewTracksFragment fragment;

    /*package*/ PullRefreshListener(WhatsNewTracksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(PullToRefreshLayout view) {
        view.refreshCompleted();

        if (fragment.adapter != null) {
            TracksDetailAdapter adapter = fragment.adapter;
        }
    }

    @Override
    public final void onLoadMore(PullToRefreshLayout view) {
        view.loadmoreCompleted();
        
        // Tab i uses the codec of entry i in the fragment's tracks list as its query, and resumes
        // from that tab's offset, which TracksRequestHandler grows by each page's size; after one
        // page of 20 tracks on the first tab, offsetOne is 20 and the next request starts there.
        if (fragment.tabIndex == 0) {
            PlaybackInfo firstTrack = fragment.tracks.get(0);
            fragment.loadTracks(firstTrack.codec, fragment.contentType, fragment.offsetOne);
        } else if (fragment.tabIndex == 1) {
            PlaybackInfo firstTrack = fragment.tracks.get(1);
            fragment.loadTracks(firstTrack.codec, fragment.contentType, fragment.offsetTwo);
        } else if (fragment.tabIndex == 2) {
            PlaybackInfo firstTrack = fragment.tracks.get(2);
            fragment.loadTracks(firstTrack.codec, fragment.contentType, fragment.offsetThree);
        }
    }
}
