/*
 * Applies one loaded new-releases page on the fragment's handler: it stops the pull animation,
 * stores or merges the list, then refreshes the adapter.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import java.util.List;

/**
 * 显示
 *
 */
final class ResultRunnable implements Runnable {

    final LoadCallback callback;
    final List result;

    ResultRunnable(LoadCallback loadcallback, List list) {
        callback = loadcallback;
        result = list;
    }

    @Override
    public final void run() {
        callback.fragment.gridView.onRefreshComplete();
        // && binds before ||, so a non-empty result, or any page after the first, is applied,
        // while an empty first page leaves items as it was. Example: offset 0, items null and 20
        // results make items those 20.
        if (result != null && result.size() != 0 || callback.fragment.pageOffset != 0) {
            QobuzNewReleasesFragment.hideEmptyLayout(callback.fragment);
            if (callback.fragment.items != null && callback.fragment.items.size() > 0) {
                QobuzNewReleasesFragment.mergeItems(callback.fragment, result);
            } else {
                callback.fragment.items = result;
            }
        }
        callback.fragment.adapter.setAlbums(callback.fragment.items);
        callback.fragment.adapter.notifyDataSetChanged();
    }
}
