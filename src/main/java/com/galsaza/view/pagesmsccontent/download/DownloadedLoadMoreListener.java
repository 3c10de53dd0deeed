/*
 * Handles the pull-from-end gesture. Only on the downloaded tab (clickFlag 1) does it request
 * another page, checking pageIndex against the page total that LoadCallback stores in loadState;
 * otherwise it just ends the refresh.
 */
package com.galsaza.view.pagesmsccontent.download;

import android.widget.ListView;

import com.pulltorefresh.library.view.PullToRefreshBase;

/**
 * Listener for load-more events.
 *
 * <p>In the downloaded tab, loads the next page while pages remain; otherwise it only finishes
 * the refresh.</p>
 */
final class DownloadedLoadMoreListener implements com.pulltorefresh.library.view.s<ListView> {
    final DownloadMainFragment fragment;

    DownloadedLoadMoreListener(DownloadMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> base) {
        if (DownloadMainFragment.clickFlag == 1) {
            // With pageIndex 2 and loadState 3, pageIndex becomes 3 and that page loads. A total
            // of 0, or pageIndex reaching the total, stops paging.
            if (this.fragment.pageIndex < this.fragment.loadState && this.fragment.loadState != 0) {
                this.fragment.pageIndex++;
                this.fragment.loadDownloaded();
            } else {
                // Disabling the pull keeps the gesture from firing again once no pages remain.
                this.fragment.listView.onRefreshComplete();
                this.fragment.listView.setMode(com.pulltorefresh.library.view.p.DISABLED);
            }
        } else {
            int flag = DownloadMainFragment.clickFlag;
            this.fragment.listView.onRefreshComplete();
        }
    }
}
