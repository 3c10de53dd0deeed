/*
 * Applies one page of track search results to the search fragment, which it reaches through the
 * callback's owner field. It clears isLoading, hides the wait message, ends the load-more
 * animation, appends the page to trackList and gives the grown list to the result adapter.
 * trackHasMore is true only when this page had items.
 */
package com.galsaza.view.pagesmsccontent.album.ximalaya;

import android.view.View;

import com.galsaza.adapter.search.SearchResultAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ximalaya.convert.XimalayaResultPage;

import java.util.List;

final class AppendListRunnable implements Runnable {
    final ResultCallback                         owner;
    final XimalayaResultPage result;

    AppendListRunnable(ResultCallback callback, XimalayaResultPage result) {
        owner = callback;
        this.result = result;
    }

    @Override
    public void run() {
        owner.owner.isLoading = false;
        WAApplication.instance.showMessageOnUi(owner.owner.getActivity(), false, null);
        if (result.items != null && result.items.size() > 0) {
            owner.owner.trackHasMore = true;
        } else {
            owner.owner.trackHasMore = false;
        }
        owner.owner.finishLoadMore();
        List items;
        if (owner.owner.trackList == null) {
            // On the first page, the page's own list becomes trackList, so later pages are added
            // into that same list object.
            items = owner.owner.trackList = result.items;
        } else {
            items = owner.owner.trackList;
            // A null page adds nothing, since addAll throws NullPointerException on null.
            if (result.items != null) {
                items.addAll(result.items);
            }
        }
        // The empty hint depends on the whole accumulated list, not only on this page.
        if (items != null && items.size() > 0) {
            owner.owner.emptyHintView.setVisibility(View.GONE);
        } else {
            owner.owner.emptyHintView.setVisibility(View.VISIBLE);
        }
        owner.owner.trackList = items;
        SearchResultAdapter adapter = XmlySearchFragment.getResultAdapter(owner.owner);
        if (adapter != null) {
            // 2 is the result type for tracks, the same value searchType has for track searches in
            // ItemClickListener and RefreshAdapterRunnable.
            adapter.setResultType(2);
            adapter.setResults(owner.owner.trackList);
            adapter.notifyDataSetChanged();
        }
    }
}
