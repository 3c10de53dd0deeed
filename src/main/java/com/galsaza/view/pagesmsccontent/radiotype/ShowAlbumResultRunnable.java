/*
 * Merges a podcast reply into the fragment's podcastResults on the UI thread and shows it. The
 * first reply becomes the list and later non-null replies are appended; then the empty hint and
 * header are set and the adapter is rebound.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import android.view.View;

import com.galsaza.view.pagesmsccontent.radio.adapter.RadioListAdapter;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.List;

final class ShowAlbumResultRunnable implements java.lang.Runnable {

    final AlbumResultCallback owner;
    final List items;

    ShowAlbumResultRunnable(final AlbumResultCallback owner, final List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void run() {
        RadioListAdapter dataAdapter = this.owner.owner.getResultAdapter();
        // With no result adapter the method returns before merging, so podcastResults stays
        // unchanged.
        if (dataAdapter == null) {
            return;
        }
        if (this.owner.owner.podcastResults == null) {
            this.owner.owner.podcastResults = this.items;
        } else if (this.items != null) {
            this.owner.owner.podcastResults.addAll(this.items);
        }
        List<RadioStation> results = this.owner.owner.podcastResults;
        // E.g. three merged rows hide the empty hint, while none or null show it.
        if (results != null && results.size() > 0) {
            this.owner.owner.emptyHintView.setVisibility(View.GONE);
        } else {
            this.owner.owner.emptyHintView.setVisibility(View.VISIBLE);
        }
        this.owner.owner.headerView.setVisibility(View.VISIBLE);
        dataAdapter.setItems(results);
        dataAdapter.notifyDataSetChanged();
    }
}
