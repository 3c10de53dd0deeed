/*
 * When the fragment has no search adapter, only the wait message is hidden. Otherwise the radio
 * header is shown, the empty hint appears if no results exist, and the adapter is switched to mode
 * 3 before its items are replaced and it is notified.
 */
package com.galsaza.view.pagesmsccontent.iheart2;

import android.view.View;

import com.galsaza.app.WAApplication;
import com.galsaza.listing.adapter.NiSearchAdapter;

import java.util.List;

/**
 * Posted by ProgramSearchCallback after a page loads. Pushes all results gathered so far into the
 * adapter, then dismisses the wait message.
 */
final class SearchResultUpdater
        implements Runnable {

    final ProgramSearchCallback owner;

    SearchResultUpdater(ProgramSearchCallback callback) {
        owner = callback;
    }

    @Override
    public final void run() {
        NiSearchAdapter adapter = owner.owner.getSearchAdapter();
        if (adapter == null) {
            WAApplication.instance.showMessageOnUi(owner.owner.getActivity(), false, null);

        } else {
            List results = owner.owner.typeEResults;
            owner.owner.radioHeaderView.setVisibility(View.VISIBLE);
            if (results == null || results.size() <= 0) {
                owner.owner.emptyHintView.setVisibility(View.VISIBLE);
            }
            // Mode 3 is the same mode that the error path in ProgramSearchCallback sets.
            adapter.setMode(3);
            adapter.setItems(results);
            adapter.notifyDataSetChanged();
            WAApplication.instance.showMessageOnUi(owner.owner.getActivity(), false, null);
        }
    }
}
