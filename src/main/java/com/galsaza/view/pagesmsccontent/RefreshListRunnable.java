/*
 * Replaces the adapter's device list with a given list, redraws it and has the host check its
 * devices; unlike RefreshDeviceListRunnable it has no guard.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.adapter.SortViewAdapter;
import com.galsaza.model.DeviceItem;

import java.util.List;

final class RefreshListRunnable implements Runnable {
    final List newDevices;
    final ContentHost owner;

    RefreshListRunnable(ContentHost contentHost, List list) {
        this.owner = contentHost;
        this.newDevices = list;
    }

    @Override
    public final void run() {
        List<DeviceItem> a = this.owner.adapter.deviceList;
        this.owner.listView.removeAllViewsInLayout();
        // a is the adapter's own list, so master names are collected from the old contents;
        // clearing first would pass an empty list.
        ContentHost.collectMasterNames(a);
        SortViewAdapter adapter = this.owner.adapter;
        adapter.deviceList.clear();
        // A null list leaves the adapter empty.
        if (this.newDevices != null) {
            adapter.deviceList.addAll(this.newDevices);
        }
        adapter.notifyDataSetChanged();
        this.owner.adapter.notifyDataSetChanged();
        this.owner.ensureDevicesReady();
    }
}
