/*
 * Applies device properties received through a DeviceInfoCallback. run marks the owner's activity
 * with pendingFlag and the new deviceProperty, and stores the same object as the selected device's
 * devStatus. It then passes the properties to AboutDeviceActivity.updateDeviceInfo.
 */
package com.galsaza.view.pagesdevconfig;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceProperty;

import config.RuntimeConfig;

final class ConnectedDeviceUpdater implements Runnable {
    final DeviceInfoCallback owner;
    final DeviceProperty deviceInfo;

    ConnectedDeviceUpdater(DeviceInfoCallback owner, DeviceProperty deviceInfo) {
        this.owner = owner;
        this.deviceInfo = deviceInfo;
    }

    @Override
    public void run() {
        owner.activity.pendingFlag = true;
        owner.activity.deviceProperty = deviceInfo;
        // selectedDevice must be set here, or this assignment throws.
        WAApplication.instance.selectedDevice.devStatus = deviceInfo;
        WAApplication.instance.showMessageOnUi(owner.activity, false, null);
        boolean useCss = RuntimeConfig.useCss;
        AboutDeviceActivity.updateDeviceInfo(owner.activity, deviceInfo);
    }
}
