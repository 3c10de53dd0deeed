/*
 * Answers pull gestures on the local phone list by posting work to the fragment's handler; a
 * pull-down only marks the refresh finished through RefreshCompleteRunnable and reloads nothing.
 */
package com.galsaza.view.pagesmsccontent.mymusic.localmusic;

import com.pulltolist.pulltorefresh.PullRefreshCallback;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;

final class LocalPhonePullListener implements PullRefreshCallback {
    final LocalPhoneMusicFragment owner;

    LocalPhonePullListener(LocalPhoneMusicFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onRefresh(PullToRefreshLayout pullToRefreshLayout) {
        // With no handler nothing is posted and the layout is not told the gesture ended.
        if (this.owner.handler != null) {
            this.owner.handler.post(new RefreshCompleteRunnable(this, pullToRefreshLayout));
        }
    }

    @Override
    public final void onLoadMore(PullToRefreshLayout pullToRefreshLayout) {
        if (this.owner.handler != null) {
            this.owner.handler.post(new LoadMoreCompletedTask(this));
        }
    }
}
