package com.galsaza.view.pagesmsccontent.download;

import com.galsaza.model.download.ExtraBase;

import java.util.List;

/**
 * Applies a loaded page of downloaded items to the main fragment.
 *
 * <p>A Runnable helper that runs on the main UI thread. It finishes the refresh, sets the pull
 * mode from the page counters and, while the downloaded tab is active, shows the new items.</p>
 */
final class LoadModeUpdater implements Runnable {
    final LoadCallback owner;
    final List<ExtraBase> items;

    LoadModeUpdater(LoadCallback owner, List<ExtraBase> items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void run() {
        if (this.owner.fragment.listView.isRefreshing())
            this.owner.fragment.listView.onRefreshComplete();

        // Example: loadState 4 with pageIndex 4 disables pulling, while pageIndex 2 keeps
        // PULL_FROM_END for page 3.
        if (this.owner.fragment.pageIndex >= this.owner.fragment.loadState) {
            this.owner.fragment.listView.setMode(com.pulltorefresh.library.view.p.DISABLED);
        } else {
            this.owner.fragment.listView.setMode(com.pulltorefresh.library.view.p.PULL_FROM_END);
        }

        // Items are shown only while clickFlag is 1. A page arriving after a switch to the other
        // tab only updates the pull mode.
        if (DownloadMainFragment.clickFlag == 1) {
            this.owner.fragment.mergeDownloaded(this.items);
        }
    }
}
