/*
 * Handles a tap on a device row by starting playback on that device, unless it is already
 * connected or the owner asks to show a warning first.
 */
package com.galsaza.adapter;

import android.view.View;

import com.galsaza.model.DeviceItem;
import com.galsaza.service.UpnpDeviceManager;

final class DeviceToggleClickListener implements View.OnClickListener {

    final SortViewAdapter owner;
    final DeviceItem device;

    DeviceToggleClickListener(SortViewAdapter adapter, DeviceItem item) {
        owner = adapter;
        device = item;
    }

    @Override
    public final void onClick(View view) {
        // The device is looked up again by uuid, so the manager's current entry is used; a device
        // no longer known produces no action.
        DeviceItem deviceitem = UpnpDeviceManager.getInstance().getDevice(device.uuid);
        if (deviceitem != null) {
            if (!deviceitem.connected) {
                // When checkBackupBuild returns true, playback is not started from here.
                boolean shouldWarn = owner.checkBackupBuild(deviceitem);
                if(!shouldWarn)
                    owner.startPlayback(deviceitem, true, true);
            }
        }
    }
}
