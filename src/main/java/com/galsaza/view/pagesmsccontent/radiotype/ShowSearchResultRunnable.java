/*
 * Displays the fragment's playlistResults, which RadioPlaylistSearchCallback merged before posting
 * this. It shows the header, sets the empty hint from the row count and rebinds the adapter.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import android.view.View;

import com.galsaza.view.pagesmsccontent.radio.adapter.RadioListAdapter;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.List;

final class ShowSearchResultRunnable implements java.lang.Runnable {

    final RadioPlaylistSearchCallback owner;

    ShowSearchResultRunnable(final RadioPlaylistSearchCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        RadioListAdapter dataAdapter = this.owner.owner.getResultAdapter();
        // Returns without touching any view when the result adapter is null; the merged playlists
        // stay in playlistResults.
        if (dataAdapter == null) {
            return;
        }
        List<RadioStation> items = this.owner.owner.playlistResults;
        this.owner.owner.headerView.setVisibility(View.VISIBLE);
        if (items == null || items.size() <= 0) {
            this.owner.owner.emptyHintView.setVisibility(View.VISIBLE);
        } else {
            this.owner.owner.emptyHintView.setVisibility(View.GONE);
        }
        dataAdapter.setItems(items);
        dataAdapter.notifyDataSetChanged();
    }
}
