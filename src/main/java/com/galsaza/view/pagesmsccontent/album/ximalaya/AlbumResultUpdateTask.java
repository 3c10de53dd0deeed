/*
 * Handles a failed album search on the handler's thread. It hides the wait message, then redraws
 * whatever albumList already holds, or shows the empty hint when that list is null or empty.
 * AlbumSearchCallback.onError posts it.
 */
package com.galsaza.view.pagesmsccontent.album.ximalaya;

import android.view.View;
import android.widget.HeaderViewListAdapter;

import com.galsaza.adapter.search.SearchResultAdapter;
import com.galsaza.app.WAApplication;

final class AlbumResultUpdateTask implements Runnable {
    final AlbumSearchCallback callback;

    AlbumResultUpdateTask(AlbumSearchCallback AlbumSearchCallback) {
        this.callback = AlbumSearchCallback;
    }

    @Override
    public void run() {
        WAApplication.instance.showMessageOnUi(callback.fragment.getActivity(), false, null);
        // Nothing is appended here. The adapter is refilled from the cached albumList with result
        // type 0, so pages loaded before the error stay on screen.
        if (callback.fragment.albumList != null && callback.fragment.albumList.size() > 0) {
            callback.fragment.emptyHintView.setVisibility(View.GONE);

            SearchResultAdapter adapter = null;

            if (callback.fragment.listView == null) {
                adapter = null;
            } else if (callback.fragment.listView.getAdapter() instanceof HeaderViewListAdapter) {
                adapter = (SearchResultAdapter) ((HeaderViewListAdapter) callback.fragment.listView
                        .getAdapter()).getWrappedAdapter();
            } else {
                adapter = (SearchResultAdapter) callback.fragment.listView.getAdapter();
            }

            if (adapter != null) {
                adapter.setResultType(0);
                adapter.setResults(callback.fragment.albumList);
                adapter.notifyDataSetChanged();
            }
        } else {
            callback.fragment.emptyHintView.setVisibility(View.VISIBLE);
        }
    }
}
