/*
 * Item click handler for the network list: it makes the tapped entry the current device of
 * LinkDeviceAddActivity, posts DeviceSelectRunnable to restore any saved password, and marks the
 * row as selected.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.adapter.DeviceListAdapter;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;

final class DeviceItemClickListener implements AdapterView.OnItemClickListener {
    final LinkNetworkFragment fragment;

    DeviceItemClickListener(LinkNetworkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DeviceListAdapter adapter = (DeviceListAdapter) fragment.deviceList.getAdapter();
        // The list must already hold a DeviceListAdapter, since getItems is called on it here.
        LinkDeviceAddActivity.currentDevice = adapter.getItems().get(position);
        // Posting defers the password restore until this click handler has returned.
        fragment.uiHandler.post(new DeviceSelectRunnable(this));

        if (adapter != null) {
            adapter.setSelectedIndex(position);
            adapter.notifyDataSetChanged();
        }
    }
}
