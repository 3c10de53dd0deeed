/*
 * Handles a pull at the end of the list by loading the next page while pages remain, and otherwise
 * turning pulling off.
 */
package com.galsaza.view.pagesmsccontent.download;

import android.widget.ListView;

import com.pulltorefresh.library.view.Mode;
import com.pulltorefresh.library.view.PullToRefreshBase;

final class LoadMoreListener implements com.pulltorefresh.library.view.OnRefreshListener<ListView> {
    final DownloadDetailFragment fragment;

    LoadMoreListener(DownloadDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(PullToRefreshBase<ListView> base) {
        // Example: page 2 of 3 loads page 3. At 3 of 3, or with totalPages 0, pulling is disabled.
        if (fragment.currentPage < fragment.totalPages && fragment.totalPages != 0) {
            fragment.currentPage++;
            fragment.loadAlbumPage();
        } else {
            fragment.listView.setMode(Mode.DISABLED);
        }
    }
}
