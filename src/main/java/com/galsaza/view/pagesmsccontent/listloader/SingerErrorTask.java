/*
 * Resets the singers/lists tab after SingerResultCallback.onFailure. The list becomes visible, the
 * empty hint appears only when listResults holds nothing, the searching and listEnd flags are
 * cleared, and the refresh layout is completed.
 */
package com.galsaza.view.pagesmsccontent.listloader;

import android.view.View;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.adapter.MusicSearchAdapter;

/**
 * Displays an error state for the singers/lists tab of search results.
 */
final class SingerErrorTask implements Runnable {
    final SingerResultCallback parent;

    SingerErrorTask(final SingerResultCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        this.parent.fragment.listView.setVisibility(View.VISIBLE);
        this.parent.fragment.searchMsg.setVisibility(View.GONE);
        if (this.parent.fragment.listResults == null || this.parent.fragment.listResults.size() <= 0) {
            this.parent.fragment.emptyHint.setVisibility(View.VISIBLE);
        }
        this.parent.fragment.searching = false;
        // With listEnd false, the next load-more in PageLoadTask requests the same listPage again
        // instead of moving on.
        this.parent.fragment.listEnd = false;
        this.parent.fragment.completeRefresh();
        try {
            WAApplication.instance.showToast(this.parent.fragment.getActivity(), this.parent.fragment.resources.getString(R.string.error_no_singers));
            final MusicSearchAdapter listAdapter = this.parent.fragment.getListAdapter();
            if (listAdapter != null) {
                // Search type 2 matches tab index 2 in PageLoadTask. The existing listResults are
                // rebound, so earlier pages stay visible after the error.
                listAdapter.setSearchType(2);
                listAdapter.setItems(this.parent.fragment.listResults);
                listAdapter.notifyDataSetChanged();
            }
        }
        catch (Exception ex) {}
    }
}
