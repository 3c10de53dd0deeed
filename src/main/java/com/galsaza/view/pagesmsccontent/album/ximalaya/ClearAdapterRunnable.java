/*
 * Empties the search fragment's result adapter and redraws the list. Nothing happens while the
 * fragment has no listView or the adapter is null.
 */
package com.galsaza.view.pagesmsccontent.album.ximalaya;

import com.galsaza.adapter.search.SearchResultAdapter;

import java.util.List;

final class ClearAdapterRunnable implements Runnable {
    final XmlySearchFragment owner;

    ClearAdapterRunnable(XmlySearchFragment context) {
        owner = context;
    }

    @Override
    public void run() {
        if (owner.listView != null) {
            SearchResultAdapter adapter = XmlySearchFragment.getResultAdapter(owner);
            if (adapter != null) {
                if (adapter.getResults() != null) {
                    // The old list is emptied in place before the adapter drops it, so any other
                    // holder of the same list object also sees it empty.
                    adapter.getResults().clear();
                }

                adapter.setResults((List) null);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
