/*
 * Applies one page of album search results on the handler's thread. It clears isLoading and the
 * wait message, sets albumHasMore from this page, ends the load-more state, merges the page into
 * albumList, then refills the list's adapter with that list as result type 0.
 * AlbumSearchCallback.onSuccess posts it.
 */
package com.galsaza.view.pagesmsccontent.album.ximalaya;

import android.view.View;
import android.widget.HeaderViewListAdapter;

import com.galsaza.adapter.search.SearchResultAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ximalaya.convert.XimalayaObject;
import com.galsaza.model.ximalaya.convert.XimalayaResultPage;

import java.util.List;

final class AlbumDataLoadedTask implements Runnable {
    final AlbumSearchCallback callback;
    final XimalayaResultPage result;

    AlbumDataLoadedTask(AlbumSearchCallback AlbumSearchCallback, XimalayaResultPage result) {
        this.callback = AlbumSearchCallback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.fragment.isLoading = false;
        WAApplication.instance.showMessageOnUi(callback.fragment.getActivity(), false, null);
        // albumHasMore is true after any page with at least one item, even a short one such as 3
        // items, and false after an empty or null page.
        if (result.items != null && result.items.size() > 0) {
            callback.fragment.albumHasMore = true;
        } else {
            callback.fragment.albumHasMore = false;
        }
        callback.fragment.finishLoadMore();
        List<XimalayaObject> list = callback.fragment.albumList;
        // With no cached list yet, the page's own items list becomes albumList, and later pages
        // are appended to that same object. Example: 50 cached items plus a page of 20 gives 70.
        if (list == null) {
            list = result.items;
        } else if (result.items != null) {
            list.addAll(result.items);
        }

        // The empty hint depends on the merged list, so an empty later page still leaves earlier
        // results on screen.
        if (list != null && list.size() > 0) {
            callback.fragment.emptyHintView.setVisibility(View.GONE);
        } else {
            callback.fragment.emptyHintView.setVisibility(View.VISIBLE);
        }

        callback.fragment.albumList = list;

        SearchResultAdapter adapter = null;

        // Once header views exist, ListView wraps the adapter in a HeaderViewListAdapter, so it is
        // unwrapped first.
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
    }
}
