/*
 * Restores the album tab after a failed request. AlbumResultCallback.onFailure posts it through
 * the fragment handler. It makes the list visible, shows the empty hint only when albumResults
 * holds nothing, and clears the searching and albumEnd flags. It then rebinds the albums already
 * held as search type 1, so earlier pages stay on screen.
 */
package com.galsaza.view.pagesmsccontent.listloader;

import android.view.View;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.adapter.MusicSearchAdapter;

/**
 * Displays an error/empty state for the album tab of search results.
 */
final class AlbumErrorTask implements Runnable {
    final AlbumResultCallback parent;

    AlbumErrorTask(final AlbumResultCallback parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        this.parent.fragment.listView.setVisibility(View.VISIBLE);
        this.parent.fragment.searchMsg.setVisibility(View.GONE);
        if (this.parent.fragment.albumResults == null || this.parent.fragment.albumResults.size() <= 0) {
            this.parent.fragment.emptyHint.setVisibility(View.VISIBLE);
        }
        this.parent.fragment.searching = false;
        // With albumEnd false, the next load-more in PageLoadTask requests the same albumPage
        // again instead of moving on to the next one.
        this.parent.fragment.albumEnd = false;
        this.parent.fragment.completeRefresh();
        try {
            WAApplication.instance.showToast(this.parent.fragment.getActivity(), this.parent.fragment.resources.getString(R.string.error_no_albums));
            final MusicSearchAdapter listAdapter = this.parent.fragment.getListAdapter();
            if (listAdapter != null) {
                listAdapter.setSearchType(1);
                listAdapter.setItems(this.parent.fragment.albumResults);
                listAdapter.notifyDataSetChanged();
            }
        }
        catch (Exception ex) {}
    }
}
