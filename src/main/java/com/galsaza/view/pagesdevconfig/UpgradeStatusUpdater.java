/*
 * Applies one upgrade report to the device at position in the list, then refreshes the adapter and
 * button state. Status 0 stores the progress and sets state 2. Status 2 stops the upgrader, copies
 * the firmware from UpnpDeviceManager's current device, and sets progress 100 and state 4. Status
 * -3 stops the upgrader, copies the firmware and sets state 3. Statuses -1 and -2 only set state
 * 3, and any other status changes nothing.
 */
package com.galsaza.view.pagesdevconfig;

import com.galsaza.model.DeviceItem;
import com.galsaza.service.UpnpDeviceManager;

final class UpgradeStatusUpdater implements Runnable {
    final UpgradeProgressListener parent;
    final int status;
    final int progress;

    UpgradeStatusUpdater(UpgradeProgressListener p, int status, int progress) {
        parent = p;
        this.status = status;
        this.progress = progress;
    }

    @Override
    public void run() {
        if (status == 0) {
            ((DeviceItem) parent.items.get(parent.position)).settings.progress = progress;
            ((DeviceItem) parent.items.get(parent.position)).settings.state = 2;
            parent.activity.deviceAdapter.notifyDataSetChanged();
            parent.activity.updateButtonState();
        } else if (status == 2) {
            parent.upgrader.stop();
            // The device is looked up again by uuid to read its current devStatus.firmware; a null
            // result from getDevice throws on the next line.
            DeviceItem d = UpnpDeviceManager.getInstance().getDevice(((DeviceItem) parent.items.get(parent.position)).uuid);
            ((DeviceItem) parent.items.get(parent.position)).settings.firmware = d.devStatus.firmware;
            ((DeviceItem) parent.items.get(parent.position)).settings.progress = 100;
            ((DeviceItem) parent.items.get(parent.position)).settings.state = 4;
            parent.activity.deviceAdapter.notifyDataSetChanged();
            parent.activity.updateButtonState();
        } else if (status == -3) {
            parent.upgrader.stop();
            // Unlike status 2, this branch leaves progress at its last reported value while still
            // copying the firmware.
            DeviceItem d = UpnpDeviceManager.getInstance().getDevice(((DeviceItem) parent.items.get(parent.position)).uuid);
            ((DeviceItem) parent.items.get(parent.position)).settings.firmware = d.devStatus.firmware;
            ((DeviceItem) parent.items.get(parent.position)).settings.state = 3;
            parent.activity.deviceAdapter.notifyDataSetChanged();
            parent.activity.updateButtonState();
        } else if (status == -1) {
            ((DeviceItem) parent.items.get(parent.position)).settings.state = 3;
            parent.activity.deviceAdapter.notifyDataSetChanged();
            parent.activity.updateButtonState();
        } else if (status == -2) {
            ((DeviceItem) parent.items.get(parent.position)).settings.state = 3;
            parent.activity.deviceAdapter.notifyDataSetChanged();
            parent.activity.updateButtonState();
        }
    }
}
