/*
 * Listens to an upgrade prompt for one device. Both answers dismiss the stored dialog and mark the
 * device's status dirty. Confirming also hands the device to the update callback, keeps the Wi-Fi
 * lock and opens the upgrade screen chosen by AppConfig.useLegacyUpgrade. Cancelling does nothing
 * further.
 */
package com.galsaza.adapter;

import android.app.Dialog;
import android.content.Intent;

import config.AppConfig;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.utils.FirmwareUpdateWithApp.FirmwareChecker;
import com.galsaza.view.dialog.OkDialog;
import com.galsaza.view.dialog.OkDialogListener;
import com.galsaza.view.pagesdevconfig.DeviceNewUpgradeActivity;
import com.galsaza.view.pagesdevconfig.DeviceUpgradeActivity;

final class UpgradeDialogListener
        implements OkDialogListener {

    final SortViewAdapter owner;
    final DeviceItem device;
    final OkDialog dialog;

    UpgradeDialogListener(SortViewAdapter adapter, DeviceItem item, OkDialog okdialog) {
        owner = adapter;
        device = item;
        dialog = okdialog;
    }

    @Override
    public final void onConfirm(Dialog dialog1) {
        // The stored dialog is dismissed here, not the one passed to the callback.
        dialog.dismiss();
        device.devStatus.markDirty();
        com.galsaza.utils.FirmwareUpdateWithApp.ActionCallback.setDevice(device);
        WAApplication.keepWifiLock = true;
        if (AppConfig.useLegacyUpgrade) {
            owner.context.startActivity(new Intent(owner.context, DeviceUpgradeActivity.class));
        } else {
            owner.context.startActivity(new Intent(owner.context, DeviceNewUpgradeActivity.class));
        }
    }

    @Override
    public final void onCancel(Dialog dialog1) {
        dialog.dismiss();
        // Both answers mark the status dirty, so the choice to skip also goes through the same
        // status path.
        device.devStatus.markDirty();
    }
}
