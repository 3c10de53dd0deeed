/*
 * Ends the refresh layout's load-more state. searchTracks posts it 100 ms later for a blank
 * keyword, when no request is sent.
 */
package com.galsaza.view.pagesmsccontent.album.ximalaya;

final class TrackLoadMoreDoneTask implements Runnable {
    final XmlySearchFragment fragment;

    TrackLoadMoreDoneTask(XmlySearchFragment XmlySearchFragment) {
        this.fragment = XmlySearchFragment;
    }

    @Override
    public void run() {
        fragment.refreshLayout.loadmoreCompleted();
    }
}
