/*
 * Runs on the fragment's handler and only tells the pull-to-refresh layout its refresh has
 * finished; no rows are reloaded.
 */
package com.galsaza.view.pagesmsccontent.mymusic.localmusic;

import com.pulltolist.pulltorefresh.PullToRefreshLayout;

final class RefreshCompleteRunnable implements Runnable {
    final PullToRefreshLayout layout;
    final LocalPhonePullListener owner;

    RefreshCompleteRunnable(LocalPhonePullListener fragment, PullToRefreshLayout pullToRefreshLayout) {
        this.owner = fragment;
        this.layout = pullToRefreshLayout;
    }

    @Override
    public final void run() {
        this.layout.refreshCompleted();
    }
}
