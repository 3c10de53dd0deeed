/*
 * Applies a finished search to the Ximalaya search screen. It clears the loading message, then
 * either fills the result adapter from the fragment's zhuboList or shows the empty hint.
 */
package com.galsaza.view.pagesmsccontent.album.ximalaya;

import android.view.View;
import com.galsaza.adapter.search.SearchResultAdapter;
import com.galsaza.app.WAApplication;

/**
 * 重载
 *
 */
final class ListRefreshRunnable implements Runnable {

    final ZhuboSearchCallback callback;

    ListRefreshRunnable(ZhuboSearchCallback zhubosearchcallback) {
        callback = zhubosearchcallback;
    }

    @Override
    public final void run() {
        // Loading is cleared first, so it goes away whether or not any results came back.
        WAApplication.instance.showMessageOnUi(callback.fragment.getActivity(), false, null);
        if (callback.fragment.zhuboList != null && callback.fragment.zhuboList.size() > 0) {
            callback.fragment.emptyHintView.setVisibility(View.GONE);
            // If no adapter is available, the hint is still hidden but the list is left as it was.
            SearchResultAdapter searchresultadapter = XmlySearchFragment.getResultAdapter(callback.fragment);
            if (searchresultadapter != null) {
                searchresultadapter.setResultType(1);
                searchresultadapter.setResults(callback.fragment.zhuboList);
                searchresultadapter.notifyDataSetChanged();
            }
        } else {
            callback.fragment.emptyHintView.setVisibility(View.VISIBLE);
        }
    }
}
