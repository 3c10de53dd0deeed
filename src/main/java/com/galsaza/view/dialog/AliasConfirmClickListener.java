/*
 * Checks the alias typed or picked in AliasDialog and starts the rename request that fits the
 * selected device's role. A wait message is shown before any request. AliasSaveCallback or
 * GroupAliasSaveCallback clears it later, and each branch here that shows it but sends nothing
 * clears it at once.
 */
package com.galsaza.view.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.MultiRoomDeviceStore;
import com.galsaza.service.UpnpDeviceManager;

final class AliasConfirmClickListener implements View.OnClickListener {
  final AliasDialog dialog;

  AliasConfirmClickListener(AliasDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View view) {
    dialog.alias = dialog.aliasInput.getText().toString();
    // An empty field falls back to the first option's name: a blank input with options "Kitchen",
    // "Bedroom" yields "Kitchen".
    if (TextUtils.isEmpty(dialog.alias)) {
      dialog.alias = dialog.aliasOptions.get(0).getName();
    }
    // A taken name only shows a toast and leaves the dialog open for another try.
    if (AliasDialog.isAliasInUse(dialog.alias)) {// 如果重命名与其他设备一致的话
      WAApplication.instance.showToast((Activity) dialog.context, dialog.context.getString(R.string.dev_alias_exist));
    } else {
      // Reached when the fallback option name is empty or null; the dialog then closes without a
      // request.
      if (dialog.alias == null || dialog.alias.length() == 0) {
        dialog.dismiss();
      } else if (WAApplication.instance.selectedDevice != null) {
        DeviceItem device = WAApplication.instance.selectedDevice;
        WAApplication.instance.showMessageOnUi((Activity) dialog.context, true, dialog.context.getString(R.string.pleasewait));
        if (device.slaveRole.equals("slave")) {
          // On an unmetered network a slave is renamed directly; otherwise the request goes
          // through its master, found from the slave's router value.
          if (!WAApplication.instance.isNetworkMetered) {
            dialog.renameDevice(device, dialog.alias);
          } else {
            DeviceItem groupedDevice = MultiRoomDeviceStore.getInstance().getDevice(device.uuid);
            // If either lookup returns null, no request is sent and the wait message is cleared.
            if (groupedDevice != null) {
              DeviceItem master = UpnpDeviceManager.getInstance().getDevice(device.router);
              if (master != null) {
                dialog.renameGroupedDevice(master, device, dialog.alias);
              } else {
                WAApplication.instance.showMessageOnUi((Activity) dialog.context, false, null);
              }
            } else {
              WAApplication.instance.showMessageOnUi((Activity) dialog.context, false, null);
            }
          }
        } else if (device.slaveRole.equals("master")) {
          dialog.renameDevice(device, dialog.alias);
        } else {
          WAApplication.instance.showMessageOnUi((Activity) dialog.context, false, null);
        }
      }
    }
  }
}
