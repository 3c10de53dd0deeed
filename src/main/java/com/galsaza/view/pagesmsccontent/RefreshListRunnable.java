package com.galsaza.view.pagesmsccontent;

import com.galsaza.adapter.DeviceListAdapter;
import com.galsaza.model.DeviceItem;

import java.util.List;

/**
 * Replaces the adapter contents with newDevices; a null list leaves the device list empty. The old
 * item views are recycled before the clear.
 */
final class RefreshListRunnable implements Runnable {
    final List newDevices;
    final ContentHost owner;

    RefreshListRunnable(ContentHost contentHost, List list) {
        this.owner = contentHost;
        this.newDevices = list;
    }

    @Override
    public final void run() {
        List<DeviceItem> a = this.owner.deviceAdapter.getDevices();
        this.owner.dragSortListView.removeAllViewsInLayout();
        ContentHost.recycleItemViews(a);
        DeviceListAdapter adapter = this.owner.deviceAdapter;
        adapter.devices.clear();
        if (this.newDevices != null) {
            adapter.devices.addAll(this.newDevices);
        }
        adapter.notifyDataSetChanged();
        this.owner.deviceAdapter.notifyDataSetChanged();
        this.owner.onDeviceListUpdated();
    }
}
