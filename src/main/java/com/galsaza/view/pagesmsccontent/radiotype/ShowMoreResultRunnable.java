/*
 * Adds a song reply to songResults on the UI thread and shows the combined list. The first reply
 * is adopted as the list and later non-null ones are appended. The header is shown, the empty hint
 * follows the row count, and the adapter is rebound before showMessageOnUi runs with false.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import android.view.View;

import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.radio.adapter.RadioListAdapter;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.List;

final class ShowMoreResultRunnable implements java.lang.Runnable {

    final MoreResultCallback owner;
    final List items;

    ShowMoreResultRunnable(final MoreResultCallback owner, final List items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public final void run() {
        RadioListAdapter dataAdapter = this.owner.owner.getResultAdapter();
        // If the adapter is missing the method leaves before merging, so the reply is not kept in
        // songResults.
        if (dataAdapter == null) {
            return;
        }
        if (this.owner.owner.songResults == null) {
            this.owner.owner.songResults = this.items;
        } else if (this.items != null) {
            this.owner.owner.songResults.addAll(this.items);
        }
        List<RadioStation> results = this.owner.owner.songResults;
        this.owner.owner.headerView.setVisibility(View.VISIBLE);
        if (results == null || results.size() <= 0) {
            this.owner.owner.emptyHintView.setVisibility(View.VISIBLE);
        } else {
            this.owner.owner.emptyHintView.setVisibility(View.GONE);
        }
        dataAdapter.setItems(results);
        dataAdapter.notifyDataSetChanged();
        WAApplication.instance.showMessageOnUi(this.owner.owner.getActivity(), false, null);
    }
}
