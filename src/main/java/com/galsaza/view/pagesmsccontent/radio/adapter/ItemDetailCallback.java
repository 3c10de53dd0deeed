/*
 * Callback for a station-detail load started from a list row. It keeps the station, the list view
 * and the row position, so that on success it can redraw that row in place through
 * RadioListAdapter.updateItemInfo. Errors and updates are ignored.
 */
package com.galsaza.view.pagesmsccontent.radio.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.galsaza.view.pagesmsccontent.radio.RadioStationListCallback;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.List;

final class ItemDetailCallback implements RadioStationListCallback {
    final RadioListAdapter adapter;
    final RadioStation item;
    final ViewGroup group;
    final int position;

    ItemDetailCallback(RadioListAdapter listAdapter, RadioStation station, ViewGroup parent, int i) {
        adapter = listAdapter;
        item = station;
        group = parent;
        position = i;
    }

    @Override
    public final void onError() {
    }

    @Override
    public final void onSuccess(int i, List<RadioStation> list) {
        boolean noSource = TextUtils.isEmpty(item.sourceName);
        boolean noPlayUri = TextUtils.isEmpty(item.playUri);
        boolean noArtist = TextUtils.isEmpty(item.format5);
        // Redraws when either sourceName or format5 now has text; with both still empty the row is
        // left as it was.
        if (!noSource || !noArtist)
            RadioListAdapter.updateItemInfo(item, group, position);
    }

    @Override
    public final void onUpdate(int i, List<RadioStation> list) {
    }
}
