/*
 * Redraws the result list without changing its data. It does so only when the fragment has a
 * listView, is on search type 2 and has a result adapter; for other search types it does nothing.
 */
package com.galsaza.view.pagesmsccontent.album.ximalaya;

import com.galsaza.adapter.search.SearchResultAdapter;

final class RefreshAdapterRunnable implements Runnable {
    final XmlySearchFragment owner;

    RefreshAdapterRunnable(XmlySearchFragment context) {
        owner = context;
    }

    @Override
    public void run() {
        if (owner.listView != null) {
            if (owner.searchType == 2) {
                SearchResultAdapter adapter = XmlySearchFragment.getResultAdapter(owner);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
