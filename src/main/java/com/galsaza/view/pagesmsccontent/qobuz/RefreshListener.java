/*
 * On a pull from the end of the new-releases grid, moves pageOffset past the loaded items and
 * fetches the next page. For example, 20 loaded items give offset 20.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import android.widget.GridView;

import com.pulltorefresh.library.view.t;

/**
 * 新发行刷新监听器
 *
 */
final class RefreshListener implements t<GridView> {

    final QobuzNewReleasesFragment fragment;

    RefreshListener(QobuzNewReleasesFragment qobuznewreleasesfragment) {
        fragment = qobuznewreleasesfragment;
    }

    @Override
    public final void onRefresh() {
        if (fragment.items != null)
            fragment.pageOffset = fragment.items.size();
        fragment.loadData();
    }
}
