/*
 * Applies one page of zhubo search results on the handler's thread. It clears isLoading and the
 * wait message, sets zhuboHasMore from the page, ends the load-more state, merges the page into
 * zhuboList, and refills the list's adapter with that list as result type 1.
 * ZhuboSearchCallback.onSuccess posts it.
 */
package com.galsaza.view.pagesmsccontent.album.ximalaya;

import android.view.View;
import android.widget.HeaderViewListAdapter;

import com.galsaza.adapter.search.SearchResultAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ximalaya.convert.XimalayaObject;
import com.galsaza.model.ximalaya.convert.XimalayaResultPage;

import java.util.List;

final class ZhuboDataLoadedTask implements Runnable {
    final ZhuboSearchCallback callback;
    final XimalayaResultPage result;

    ZhuboDataLoadedTask(ZhuboSearchCallback ZhuboSearchCallback, XimalayaResultPage result) {
        this.callback = ZhuboSearchCallback;
        this.result = result;
    }

    @Override
    public void run() {
        callback.fragment.isLoading = false;
        WAApplication.instance.showMessageOnUi(callback.fragment.getActivity(), false, null);
        // zhuboHasMore is true after any page with at least one item, even a page of 1, and false
        // after an empty or null page.
        if (result.items != null && result.items.size() > 0) {
            callback.fragment.zhuboHasMore = true;
        } else {
            callback.fragment.zhuboHasMore = false;
        }
        callback.fragment.finishLoadMore();
        // Without a cached list, the page's own items list becomes zhuboList and receives later
        // pages. Example: 50 cached plus 10 new gives 60.
        List<XimalayaObject> list = callback.fragment.zhuboList;
        if (list == null) {
            list = result.items;
        } else if (result.items != null) {
            list.addAll(result.items);
        }

        // The merged list, not just this page, decides the hint, so an empty later page keeps
        // earlier rows visible.
        if (list != null && list.size() > 0) {
            callback.fragment.emptyHintView.setVisibility(View.GONE);
        } else {
            callback.fragment.emptyHintView.setVisibility(View.VISIBLE);
        }

        callback.fragment.zhuboList = list;

        SearchResultAdapter adapter = null;

        // Header views make ListView wrap the adapter in a HeaderViewListAdapter, so it is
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
            // Result type 1 switches the shared adapter to the zhubo tab's form.
            adapter.setResultType(1);
            adapter.setResults(callback.fragment.zhuboList);
            adapter.notifyDataSetChanged();
        }
    }
}
