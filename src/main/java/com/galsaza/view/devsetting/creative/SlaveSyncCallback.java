/*
 * Receives the network passkey for a speaker joining a group created in CreateGroupFragment. It
 * stores the passkey on the first device's status and then connects the devices. Failure is
 * ignored.
 */
package com.galsaza.view.devsetting.creative;

import com.galsaza.action.PasskeyCallback;
import com.galsaza.action.WlanConnector;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.UpnpDeviceManager;

final class SlaveSyncCallback implements PasskeyCallback {
    final CreateGroupFragment owner;
    final DeviceItem slaveDevice;
    final DeviceItem device;

    @Override
    public final void onFailure() {
    }

    @Override
    public final void onSuccess(String passkey) {
        slaveDevice.devStatus.psk = passkey;
        // When the second device's slaveRole is "slave", the connection goes through the device
        // named in its router field, and only if UpnpDeviceManager knows that device; otherwise it
        // connects directly to the first device.
        if (device.slaveRole.equals("slave")) {
            DeviceItem parentDevice = UpnpDeviceManager.getInstance().getDevice(device.router);
            if (parentDevice != null) {
                WlanConnector.connectSlaveAp(device, parentDevice, slaveDevice);
            }
        } else {
            WlanConnector.connectMasterAp(device, slaveDevice);
        }
    }

    SlaveSyncCallback(CreateGroupFragment owner, DeviceItem deviceItem, DeviceItem deviceItem1) {
        this.owner = owner;
        slaveDevice = deviceItem;
        device = deviceItem1;
    }
}
