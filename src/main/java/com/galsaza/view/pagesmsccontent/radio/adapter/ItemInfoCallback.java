/*
 * Callback for a station-info load started from a list row; on success it redraws that row through
 * RadioListAdapter.updateItemInfo, and it ignores errors and updates.
 */
package com.galsaza.view.pagesmsccontent.radio.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.galsaza.view.pagesmsccontent.radio.RadioStationListCallback;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.List;

final class ItemInfoCallback implements RadioStationListCallback {
    final RadioListAdapter adapter;
    final RadioStation item;
    final ViewGroup group;
    final int position;

    ItemInfoCallback(RadioListAdapter listAdapter, RadioStation station, ViewGroup parent, int i) {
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
        // Reads the held station, not the list argument, and redraws only once format5 is
        // non-empty.
        if (!TextUtils.isEmpty(item.format5))
            RadioListAdapter.updateItemInfo(item, group, position);
    }

    @Override
    public final void onUpdate(int i, List<RadioStation> list) {
    }
}
