/*
 * Applies a volume change for a grouped device through its master. The master is found by the
 * device's router value, and without a master nothing is changed. Otherwise the device's local
 * player status takes the new volume first, and then MultiroomApi.setSlaveVolume is called with
 * the master, this device and the stored mode.
 */
package com.galsaza.adapter;

import com.galsaza.action.MultiroomApi;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.UpnpDeviceManager;
import com.galsaza.utils.AppLog;

final class SlaveVolumeTask implements Runnable {

    final SortViewAdapter owner;
    final DeviceItem device;
    final int volume;
    final int mode;

    SlaveVolumeTask(SortViewAdapter adapter, DeviceItem item, int i, int j) {
        owner = adapter;
        device = item;
        volume = i;
        mode = j;
    }

    @Override
    public final void run() {
        // The router field of this device is used as the uuid under which the master is found.
        DeviceItem deviceitem = UpnpDeviceManager.getInstance().getDevice(device.router);
        AppLog.debug("slaveVolume", (new StringBuilder("masterDev=")).append(deviceitem).toString());
        if(deviceitem == null)
            return;
        // Local status is updated and its listeners are notified before the MultiroomApi call is
        // made.
        device.playerStatus.setVolumeAndNotify(volume);
        MultiroomApi.setSlaveVolume(deviceitem, device, mode);
        return;
    }
}
