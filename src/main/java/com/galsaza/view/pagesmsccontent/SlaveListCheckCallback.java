/*
 * Handles the master's slave list while WlanConnectCheckRunnable polls. It looks for the target
 * device with mask state mask in async mode or unmask in sync mode. On a match it links the target
 * to the master, stores it in the multiroom store, stops the timer and finishes the operation on
 * screen. Both outcomes clear the host's busy flag, so a later tick may ask again.
 */
package com.galsaza.view.pagesmsccontent;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.SearchItemCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.MultiRoomDeviceStore;
import com.galsaza.service.UpnpDeviceManager;

import java.util.List;

final class SlaveListCheckCallback implements SearchItemCallback {
    final WlanConnectCheckRunnable checker;

    SlaveListCheckCallback(WlanConnectCheckRunnable wlanConnectCheckRunnable) {
        this.checker = wlanConnectCheckRunnable;
    }

    @Override
    public final void onSuccess(List<DeviceItem> list) {
        boolean found = false;
        DeviceItem deviceItem = null;
        for (int i = 0; i < list.size(); i++) {
            DeviceItem slave = list.get(i);
            if (this.checker.task.isAsync) {
                if (slave.uuid.equals(this.checker.task.targetDevice.uuid) && slave.maskState.equals("mask")) {
                    found = true;
                    deviceItem = slave;
                    break;
                }
                deviceItem = slave;
            } else if (slave.uuid.equals(this.checker.task.targetDevice.uuid) && slave.maskState.equals("unmask")) {
                found = true;
                deviceItem = slave;
                break;
            } else {
                deviceItem = slave;
            }
        }
        // deviceItem follows the last entry scanned, but it is used only when found is set, and
        // then it is the matching entry.
        if (found) {
            // The match is tagged with the master's uuid and name before it is stored, so the
            // store holds it already linked.
            deviceItem.router = this.checker.task.masterDevice.uuid;
            deviceItem.routerAlias = this.checker.task.masterDevice.name;
            this.checker.task.timer.cancel();
            MultiRoomDeviceStore.getInstance().addDevice(deviceItem.uuid, deviceItem);
            // The live UPnP entry, if any, gets the same mask state so both tables agree.
            DeviceItem device = UpnpDeviceManager.getInstance().getDevice(deviceItem.uuid);
            if (device != null) {
                device.maskState = deviceItem.maskState;
            }
            // With activeDevice cleared, PlayButtonClickListener shows its choose-device toast
            // until one is set again.
            WAApplication.instance.activeDevice = null;
            if (this.checker.task.owner.handler != null) {
                this.checker.task.owner.handler.post(new RefreshDeviceListRunnable(this.checker.task.owner));
            }
            WAApplication.instance.showMessageOnUi(this.checker.task.owner.getActivity(), false, null);
            if (this.checker.task.isAsync) {
                WAApplication.instance.showToast(this.checker.task.owner.getActivity(), this.checker.task.owner.resources.getString(R.string.drag_msg_play_async_success));
            } else {
                WAApplication.instance.showToast(this.checker.task.owner.getActivity(), this.checker.task.owner.resources.getString(R.string.drag_msg_play_sync_success));
            }
            this.checker.task.owner.dragInProgress = false;
            WAApplication.instance.isFirstRun = true;
        }
        // Cleared whether or not the target was found; WlanConnectCheckRunnable sends a new
        // request only while busy is false.
        this.checker.task.owner.busy = false;
    }

    @Override
    public final void onFailure() {
        // Nothing else changes, so polling goes on until a match or the 15-second timeout.
        this.checker.task.owner.busy = false;
    }
}
