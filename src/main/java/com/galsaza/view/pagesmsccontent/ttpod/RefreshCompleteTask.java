/*
 * Posted by PullRefreshHandler when no further page is to be fetched. It ends the pull-refresh
 * indicator and then shows or hides the empty label depending on whether the adapter holds songs.
 */
package com.galsaza.view.pagesmsccontent.ttpod;

import android.view.View;

final class RefreshCompleteTask implements Runnable {
    final PullRefreshHandler pullListener;

    RefreshCompleteTask(PullRefreshHandler pullListener) {
        this.pullListener = pullListener;
    }

    @Override
    public final void run() {
        pullListener.fragment.listView.onRefreshComplete();

        // The label counts as empty unless the check succeeds. A thrown exception, for example
        // from a null adapter, keeps it shown, and a non-null adapter with a null list counts as
        // not empty.
        boolean empty = true;
        try {
            if (pullListener.fragment.listView != null && (pullListener.fragment.adapter != null
                    && pullListener.fragment.adapter.getSongs() == null || pullListener.fragment.adapter.getSongs().size() > 0)) {
                empty = false;
            }
        } catch (Exception ignored) { }

        if (pullListener.fragment.emptyView != null) {
            if (empty) {
                pullListener.fragment.emptyView.setVisibility(View.VISIBLE);
            } else {
                pullListener.fragment.emptyView.setVisibility(View.GONE);
            }
        }
    }
}
