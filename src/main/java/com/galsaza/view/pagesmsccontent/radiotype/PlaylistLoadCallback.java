/*
 * Receives the result of the resolveStation call started by ItemSelectListener. It plays the
 * station at the stored row index through RadioPlayManager as a list of one item.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import com.galsaza.view.pagesmsccontent.radio.RadioStationListCallback;
import com.galsaza.view.pagesmsccontent.radio.adapter.RadioPlayManager;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.ArrayList;
import java.util.List;

final class PlaylistLoadCallback implements RadioStationListCallback {
    final ItemSelectListener parent;
    final int position;

    @Override
    public final void onError() {
    }

    @Override
    public final void onSuccess(final int n, final List<RadioStation> list) {
        // Only the station at position goes into the new list, so playback starts at index 0 of a
        // single-item list. For example, a tap on row 4 plays list.get(4) alone. The position must
        // be in range for the returned list.
        final ArrayList<RadioStation> list2 = new ArrayList<RadioStation>();
        list2.add(list.get(this.position));
        RadioPlayManager.getInstance(this.parent.parent.activity).playItem(list2, 0, new PlaylistSaveCallback(this));
    }

    @Override
    public final void onUpdate(final int n, final List<RadioStation> list) {
    }

    PlaylistLoadCallback(ItemSelectListener itemSelectListener, final int position) {
        this.parent = itemSelectListener;
        this.position = position;
    }
}
