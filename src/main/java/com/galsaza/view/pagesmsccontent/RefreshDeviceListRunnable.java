/*
 * Rebuilds the device list from the adapter's sorted devices and then has the host check that its
 * devices are ready.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.adapter.SortViewAdapter;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.UpnpDeviceManager;

import java.util.List;

final class RefreshDeviceListRunnable implements Runnable {
    final ContentHost owner;

    RefreshDeviceListRunnable(ContentHost contentHost) {
        this.owner = contentHost;
    }

    @Override
    public final void run() {
        WAApplication application = (WAApplication) this.owner.getActivity().getApplication();
        // Does nothing while the app is in the background, the network has timed out, the UPnP
        // manager is refreshing or a group operation is running.
        if (application.isAppRunningForeground() && !WAApplication.networkTimedOut && !UpnpDeviceManager.refreshing && !ContentHost.groupOperating) {
            // Taken before the adapter list is cleared; a null result leaves the list empty.
            List<DeviceItem> a = this.owner.adapter.getSortedDevices();
            // Old row views are removed before the data changes.
            this.owner.listView.removeAllViewsInLayout();
            ContentHost.collectMasterNames(a);
            SortViewAdapter adapter = this.owner.adapter;
            adapter.deviceList.clear();
            if (a != null) {
                adapter.deviceList.addAll(a);
            }
            adapter.notifyDataSetChanged();
            this.owner.adapter.notifyDataSetChanged();
            this.owner.ensureDevicesReady();
        }
    }
}
