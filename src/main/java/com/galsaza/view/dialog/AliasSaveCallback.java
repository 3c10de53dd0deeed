/*
 * Handles the response to a direct device rename started by AliasDialog.renameDevice. On success
 * it updates names, clears the wait message, reports the alias and closes the dialog. On failure
 * it counts the error and asks the dialog to send again, which stops after the retry limit.
 */
package com.galsaza.view.dialog;

import android.app.Activity;
import android.text.TextUtils;

import com.galsaza.app.WAApplication;
import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.MultiRoomDeviceStore;

import java.util.List;

final class AliasSaveCallback extends StringResponseHandler {
  final AliasDialog owner;
  final DeviceItem device;
  final String alias;

  AliasSaveCallback(AliasDialog aliasDialog, DeviceItem device, String newAlias) {
    owner = aliasDialog;
    this.device = device;
    alias = newAlias;
  }

  @Override
  public final void onText(String response) {
    super.onText(response);

    // The stored alias and the routerAlias of the devices listed under the selected device's uuid
    // are updated only for a non-empty alias.
    if (!alias.equals("") && this.device != null) {
      this.device.name = alias;
      owner.deviceStore.updateDeviceAlias(this.device.uuid, this.device);

      List<DeviceItem> devs = MultiRoomDeviceStore.getInstance()
          .getDevicesByOwner(
              WAApplication.instance.selectedDevice.uuid);

      for (int i = 0; i < devs.size(); i++) {
        DeviceItem member = devs.get(i);
        member.routerAlias = alias;
      }
    }

    // Set again so the in-memory name matches the request even when the stored update above was
    // skipped.
    this.device.name = alias;
    WAApplication.instance.showMessageOnUi((Activity) owner.context, false, null);

    // The callback gets the dialog's alias field, which the confirm listener set to this same
    // value before the request.
    if (owner.callback != null && !TextUtils.isEmpty(owner.alias)) {
      owner.callback.onAliasSet(owner.alias);
    }
    owner.dismiss();
  }

  @Override
  public final void onError(Throwable error) {
    super.onError(error);
    owner.retryCount++;
    owner.renameDevice(this.device, alias);
  }
}
