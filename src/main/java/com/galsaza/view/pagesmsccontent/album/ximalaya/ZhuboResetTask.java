/*
 * Empties the list held by the list view's adapter and redraws the list. searchZhubos posts it
 * when the keyword changes, so rows from the previous keyword vanish before new zhubo results
 * arrive.
 */
package com.galsaza.view.pagesmsccontent.album.ximalaya;

import android.widget.HeaderViewListAdapter;

import com.galsaza.adapter.search.SearchResultAdapter;

final class ZhuboResetTask implements Runnable {
    final XmlySearchFragment fragment;

    ZhuboResetTask(XmlySearchFragment XmlySearchFragment) {
        this.fragment = XmlySearchFragment;
    }

    @Override
    public void run() {
        if (fragment.listView != null) {
            SearchResultAdapter adapter = null;

            if (fragment.listView == null) {
                adapter = null;
            } else if (fragment.listView.getAdapter() instanceof HeaderViewListAdapter) {
                adapter = (SearchResultAdapter) ((HeaderViewListAdapter) fragment.listView
                        .getAdapter()).getWrappedAdapter();
            } else {
                adapter = (SearchResultAdapter) fragment.listView.getAdapter();
            }

            if (adapter != null) {
                // The list is cleared in place, not replaced, so any other holder of that same
                // list object also sees it emptied.
                if (adapter.getResults() != null) {
                    adapter.getResults().clear();
                }
                adapter.notifyDataSetChanged();
            }
        }
    }
}
