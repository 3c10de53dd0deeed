/*
 * Shows the fragment's current trackList without appending anything. It hides the wait message; if
 * trackList has items, it hides the empty hint and gives the list to the adapter as result type 2.
 * A null or empty list shows the empty hint and leaves the adapter untouched, so the adapter keeps
 * whatever it showed before.
 */
package com.galsaza.view.pagesmsccontent.album.ximalaya;

import android.view.View;

import com.galsaza.adapter.search.SearchResultAdapter;
import com.galsaza.app.WAApplication;

final class ShowListRunnable implements Runnable {
    final ResultCallback owner;

    ShowListRunnable(ResultCallback callback) {
        owner = callback;
    }

    @Override
    public void run() {
        WAApplication.instance.showMessageOnUi(owner.owner.getActivity(), false, null);
        if (owner.owner.trackList != null && owner.owner.trackList.size() > 0) {
            owner.owner.emptyHintView.setVisibility(View.GONE);
            SearchResultAdapter adapter = XmlySearchFragment.getResultAdapter(owner.owner);
            if (adapter != null) {
                adapter.setResultType(2);
                adapter.setResults(owner.owner.trackList);
                adapter.notifyDataSetChanged();
            }
        } else {
            owner.owner.emptyHintView.setVisibility(View.VISIBLE);
        }
    }
}
