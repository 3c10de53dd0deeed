/*
 * Registered in bindListeners as the list's refresh listener. When the last load left hasMore
 * true, it increments fragment.page and calls loadData(false), which shows the wait message.
 * Otherwise it posts a RefreshCompleteTask that ends the pull without a request.
 */
package com.galsaza.view.pagesmsccontent.ttpod;

import android.widget.ListView;

import com.pulltorefresh.library.view.PullToRefreshBase;
import com.pulltorefresh.library.view.s;

final class PullRefreshHandler implements s<ListView> {
    final TtpodChannelFragment fragment;

    PullRefreshHandler(TtpodChannelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> base) {
        if (fragment.hasMore) {
            ++fragment.page;
            fragment.loadData(false);
        } else {
            fragment.handler.post(new RefreshCompleteTask(this));
        }
    }
}
