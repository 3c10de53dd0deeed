/*
 * Runs on the UI thread after an unknown-command event. With a selected device, it records the
 * uuid and a display name on the activity, then starts LegacyFirmwareUpdater at the device's IP
 * with the activity's progressCallback. Without one, it clears the name and shows the offline hint
 * dialog.
 */
package com.galsaza.view.pagesdevconfig;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.firmware.LegacyFirmwareUpdater;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;

final class UpgradeDeviceInfoUpdater implements Runnable {
    final NewUpgradeCallback parent;

    UpgradeDeviceInfoUpdater(NewUpgradeCallback p) {
        this.parent = p;
    }

    @Override
    public void run() {
        DeviceItem d = WAApplication.instance.selectedDevice;
        if (d != null) {
            parent.activity.deviceId = d.uuid;
            parent.activity.deviceName = d.name;
            // The name falls back to the SSID, then to UNKNOWN, when each is blank after trimming.
            // A null name or SSID throws here.
            if (parent.activity.deviceName.trim().length() == 0) {
                parent.activity.deviceName = d.ssid;
                if (parent.activity.deviceName.trim().length() == 0) {
                    parent.activity.deviceName = "UNKNOWN";
                }
            }
            LegacyFirmwareUpdater.startUpdate(d.ip, parent.activity.progressCallback);
        } else {
            parent.activity.runUiUpdate();
            parent.activity.deviceName = "";
            String strHint = parent.activity.getString(R.string.dev_offline_hint);
            parent.activity.showDialog(strHint);
        }
    }
}
