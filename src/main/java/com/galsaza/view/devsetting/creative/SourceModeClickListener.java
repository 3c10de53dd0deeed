/*
 * Applies a tapped source: it sends the mode to the device, records it in the local player status,
 * redraws the list and, when a parent page is set, refreshes that page's source label.
 */
package com.galsaza.view.devsetting.creative;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.action.DeviceApi;

final class SourceModeClickListener implements AdapterView.OnItemClickListener {

    final SourceSelectFragment owner;

    SourceModeClickListener(SourceSelectFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        SourceItem selectedItem = (SourceItem) owner.adapter.getItem(position);
        DeviceApi.setPlayerMode(owner.device, selectedItem.key);
        // The local status is set before notifyDataSetChanged so that the redrawn rows mark the
        // new source.
        owner.device.playerStatus.setTrackSourceFromDevice(selectedItem.key);
        owner.adapter.notifyDataSetChanged();
        if (owner.parent != null) {
            owner.parent.refreshSourceLabel();
        }
    }

}
