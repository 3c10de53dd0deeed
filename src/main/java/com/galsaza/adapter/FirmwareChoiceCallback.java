/*
 * Receives the result of the internet check that SyncDialogListener starts after confirmation.
 * Either way the listener's device becomes WAApplication's selectedDevice. A true result cancels
 * the firmware checker, hands the device to the update callback, keeps the Wi-Fi lock and opens an
 * upgrade screen. A false result opens the access point connect screen instead. Nothing happens
 * when the listener holds no device.
 */
package com.galsaza.adapter;

import android.content.Intent;

import config.AppConfig;

import com.galsaza.action.connectwait.ConnectCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.utils.FirmwareUpdateWithApp.FirmwareChecker;
import com.galsaza.view.pagesdevconfig.DeviceConnectAPActivity;
import com.galsaza.view.pagesdevconfig.DeviceNewUpgradeActivity;
import com.galsaza.view.pagesdevconfig.DeviceUpgradeActivity;

final class FirmwareChoiceCallback
        implements ConnectCallback {

    final SyncDialogListener parent;

    FirmwareChoiceCallback(SyncDialogListener syncdialoglistener) {
        parent = syncdialoglistener;
    }

    @Override
    public final void onResult(boolean flag) {
        // The parent listener's device may be null, and then neither screen is opened.
        if (parent.device != null) {
            if (flag) {
                WAApplication.instance.selectedDevice = parent.device;
                FirmwareChecker.cancelled = true;
                com.galsaza.utils.FirmwareUpdateWithApp.ActionCallback.setDevice(parent.device);
                WAApplication.keepWifiLock = true;
                // AppConfig.useLegacyUpgrade chooses between the two upgrade activities; both are
                // started with the adapter's context.
                if (AppConfig.useLegacyUpgrade) {
                    parent.owner.context.startActivity(
                            new Intent(parent.owner.context, DeviceUpgradeActivity.class));
                } else {
                    parent.owner.context.startActivity(
                            new Intent(parent.owner.context, DeviceNewUpgradeActivity.class));
                }
            } else {
                WAApplication.instance.selectedDevice = parent.device;
                android.content.Context context = parent.owner.context;
                Intent intent = new Intent(parent.owner.context, DeviceConnectAPActivity.class);
                // An existing DeviceConnectAPActivity is
                // brought forward and the activities above it are closed.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                context.startActivity(intent);
            }
        }
    }
}
