/*
 * Gives a prepared list and result type to the fragment's result adapter and redraws it, and does
 * nothing when getResultAdapter returns null. The value stored as position is passed as the result
 * type, not as a list index, e.g. 2 for track results as in AppendListRunnable.
 */
package com.galsaza.view.pagesmsccontent.album.ximalaya;

import com.galsaza.adapter.search.SearchResultAdapter;

import java.util.List;

final class UpdateAdapterRunnable implements Runnable {
    final XmlySearchFragment owner;
    final         List                     items;
    final         int                          position;

    UpdateAdapterRunnable(XmlySearchFragment owner, int position, List items) {
        this.owner = owner;
        this.position = position;
        this.items = items;
    }

    @Override
    public void run() {
        SearchResultAdapter adapter = XmlySearchFragment.getResultAdapter(owner);
        if (adapter != null) {
            adapter.setResultType(position);
            adapter.setResults(items);
            adapter.notifyDataSetChanged();
        }
    }
}
