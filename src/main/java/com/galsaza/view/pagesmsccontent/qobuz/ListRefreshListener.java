/*
 * Handles a pull on the download-chart list. With 30 items loaded, the next fetch uses offset 30.
 * If items is null, the current offset is kept.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.widget.ListView;

import com.pulltorefresh.library.view.OnRefreshListener;
import com.pulltorefresh.library.view.PullToRefreshBase;

final class ListRefreshListener implements OnRefreshListener<ListView> {

    final QobuzDownloadChartsFragment fragment;

    ListRefreshListener(final QobuzDownloadChartsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (fragment.items != null) {
            fragment.offset = fragment.items.size();
        }
        fragment.loadData();
    }
}
