/*
 * Handles the response to renaming a grouped slave through its master, started by
 * AliasDialog.renameGroupedDevice. device is the master the request went through, and targetDevice
 * is the slave being renamed. On success it renames the slave, updates stored data, clears the
 * wait message, reports the alias and closes the dialog. On failure it counts the error and
 * resends with the same devices.
 */
package com.galsaza.view.dialog;

import android.app.Activity;
import android.text.TextUtils;

import com.galsaza.app.WAApplication;
import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.MultiRoomDeviceStore;

import java.util.List;

final class GroupAliasSaveCallback extends StringResponseHandler {
  final DeviceItem device;
  final DeviceItem targetDevice;
  final String alias;
  final AliasDialog owner;

  GroupAliasSaveCallback(AliasDialog dialog, DeviceItem device, DeviceItem item2, String newAlias) {
    owner = dialog;
    this.device = device;
    targetDevice = item2;
    alias = newAlias;
  }

  @Override
  public final void onText(String response) {
    super.onText(response);

    if (!alias.equals("") && this.targetDevice != null) {
      this.targetDevice.name = alias;
      owner.deviceStore.updateDeviceAlias(this.targetDevice.uuid, this.targetDevice);
      // Unlike the direct-rename callback, members are looked up by the selected device's name
      // rather than its uuid.
      List<DeviceItem> devs = MultiRoomDeviceStore.getInstance().getDevicesByOwner(
              WAApplication.instance.selectedDevice.name);
      for (int i = 0; i < devs.size(); i++) {
        DeviceItem member = devs.get(i);
        member.routerAlias = this.alias;
      }
    }
    this.targetDevice.name = this.alias;
    WAApplication.instance.showMessageOnUi((Activity) owner.context, false, null);

    if (owner.callback != null && !TextUtils.isEmpty(owner.alias)) {
      owner.callback.onAliasSet(owner.alias);
    }
    owner.dismiss();
  }

  @Override
  public final void onError(Throwable error) {
    super.onError(error);
    owner.retryCount++;
    owner.renameGroupedDevice(this.device, this.targetDevice, this.alias);
  }
}
