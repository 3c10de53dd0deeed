/*
 * Handles a pull on the chart list. With 20 items loaded, the next fetch uses offset 20. If items
 * is null, the current offset is kept.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.widget.ListView;

import com.pulltorefresh.library.view.OnRefreshListener;
import com.pulltorefresh.library.view.PullToRefreshBase;

final class ChartsRefreshListener implements OnRefreshListener<ListView> {

    final StreamingChartsFragment fragment;

    ChartsRefreshListener(final StreamingChartsFragment fragment) {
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
