/*
 * Receives the network passkey fetched for a speaker that is joining a group from the settings
 * screen. syncGroupMembers passes the group master first and the joining member second. On success
 * the passkey is stored in the first device's status and the join is sent. Failure is ignored.
 */
package com.galsaza.view.devsetting.creative;

import com.galsaza.action.PasskeyCallback;
import com.galsaza.action.WlanConnector;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.UpnpDeviceManager;

final class GroupMemberCallback implements PasskeyCallback {
    final SpeakerGroupSettingsFragment owner;
    final DeviceItem slaveDevice;
    final DeviceItem device;

    @Override
    public final void onFailure() {
    }

    @Override
    public final void onSuccess(String passkey) {
        slaveDevice.devStatus.psk = passkey;
        // A second device whose slaveRole is "slave" connects through the device named by its
        // router field, looked up in UpnpDeviceManager; if that device is unknown, no connection
        // is made.
        if (device.slaveRole.equals("slave")) {
            DeviceItem parentDevice = UpnpDeviceManager.getInstance().getDevice(device.router);
            if (parentDevice != null) {
                WlanConnector.connectSlaveAp(device, parentDevice, slaveDevice);
            }
        } else {
            WlanConnector.connectMasterAp(device, slaveDevice);
        }
    }

    GroupMemberCallback(SpeakerGroupSettingsFragment owner, DeviceItem deviceItem, DeviceItem deviceItem1) {
        this.owner = owner;
        slaveDevice = deviceItem;
        device = deviceItem1;
    }
}
