/*
 * Connects the pull-to-refresh layout to the search fragment. A pull-up posts a LoadMoreRunnable
 * to the fragment's handler, and is skipped while that handler is null. A pull-down marks the
 * refresh complete at once, so pulling down reloads nothing.
 */
package com.galsaza.view.pagesmsccontent.album.ximalaya;

import com.pulltolist.pulltorefresh.PullRefreshCallback;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;

final class PullRefreshListener implements PullRefreshCallback {
    final XmlySearchFragment owner;

    @Override
    public void onPullUp(PullToRefreshLayout layout) {
        if (owner.handler != null) {
            owner.handler.post(new LoadMoreRunnable(this));
        }
    }

    @Override
    public void onPullDown(PullToRefreshLayout layout) {
        layout.refreshCompleted();
    }

    PullRefreshListener(XmlySearchFragment owner) {
        this.owner = owner;
    }
}
