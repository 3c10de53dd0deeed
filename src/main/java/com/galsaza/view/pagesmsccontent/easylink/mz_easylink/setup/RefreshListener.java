/*
 * Swipe-to-refresh listener that marks the fragment as connecting and reloads the list half a
 * second later through RefreshRunnable.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.support.v4.widget.SwipeRefreshLayout;

final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final LinkNetworkFragment fragment;

    RefreshListener(LinkNetworkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh() {
        fragment.connecting = true;
        // The delay runs on uiHandler, so clearing that handler's callbacks also drops a pending
        // refresh.
        fragment.uiHandler.postDelayed(new RefreshRunnable(this), 500L);
    }
}
