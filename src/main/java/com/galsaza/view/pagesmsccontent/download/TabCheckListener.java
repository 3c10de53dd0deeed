/*
 * Switches DownloadMainFragment between two tabs: radioOne is the downloaded view (clickFlag 1)
 * and radioTwo the downloading view (clickFlag 2). The static clickFlag it sets is read by the
 * load, load-more and selection listeners, so it is set before any load or post. Each switch ends
 * a running refresh, sets the pull mode, and shows cached items when there are any or loads them
 * otherwise. The downloading tab also keeps a RefreshThread running, which the downloaded tab
 * stops.
 */
package com.galsaza.view.pagesmsccontent.download;

import android.view.View;
import android.widget.RadioGroup;

/**
 * Listener for section checked changes.
 *
 * <p>Handles tab switching between the downloaded and currently downloading states. It finishes
 * the refresh, updates the pull mode, stops or starts the background refresh thread and shows
 * or loads the items of the selected tab.</p>
 */
final class TabCheckListener implements RadioGroup.OnCheckedChangeListener {
    final DownloadMainFragment fragment;

    TabCheckListener(DownloadMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == this.fragment.radioOne.getId()) {
            this.fragment.footerView.setVisibility(View.GONE);

            // Interrupting the thread and clearing running both stop it. Nulling the field lets
            // the downloading tab build a new thread, since a Java Thread cannot be started twice.
            if (this.fragment.refreshThread != null) {
                this.fragment.refreshThread.interrupt();
                this.fragment.refreshThread.running = false;
                this.fragment.refreshThread = null;
            }

            if (this.fragment.listView.isRefreshing())
                this.fragment.listView.onRefreshComplete();

            // Paging stays on only while pages remain; for example, pageIndex 1 with loadState 3
            // still allows pulling for more.
            if (this.fragment.loadState != this.fragment.pageIndex) {
                this.fragment.listView.setMode(com.pulltorefresh.library.view.p.PULL_FROM_END);
            } else {
                this.fragment.listView.setMode(com.pulltorefresh.library.view.p.DISABLED);
            }

            DownloadMainFragment.clickFlag = 1;
            if (this.fragment.downloadedItems != null && this.fragment.downloadedItems.size() > 0) {
                this.fragment.postItems(DownloadMainFragment.clickFlag, this.fragment.downloadedItems);
            } else {
                this.fragment.loadDownloaded();
            }
        } else if (checkedId == this.fragment.radioTwo.getId()) {
            if (this.fragment.listView.isRefreshing())
                this.fragment.listView.onRefreshComplete();

            this.fragment.listView.setMode(com.pulltorefresh.library.view.p.DISABLED);
            DownloadMainFragment.clickFlag = 2;

            if (this.fragment.refreshThread == null)
                this.fragment.refreshThread = new RefreshThread(this.fragment);

            if (!this.fragment.refreshThread.isAlive()) {
                this.fragment.refreshThread.start();
            }

            if (this.fragment.unfinishedItems == null || this.fragment.unfinishedItems.size() <= 0) {
                this.fragment.loadUnfinished();
            } else {
                this.fragment.postItems(DownloadMainFragment.clickFlag, this.fragment.unfinishedItems);
                this.fragment.footerView.setVisibility(View.VISIBLE);
            }
        }
        this.fragment.updateOneKeyButton();
    }
}
