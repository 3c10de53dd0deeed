/*
 * Handles the repeat-password dialog during an access-point connection. A confirmed password is
 * tried, saved for its SSID on success, and a delayed check is scheduled; cancelling closes the
 * dialog and tells the parent's listener. It shares state with its ApConnector parent, clearing
 * its connecting flag and using its WifiManager, password store and Handler.
 */
package com.galsaza.utils;

import android.app.Activity;
import android.net.wifi.ScanResult;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.utils.wificonfig.SecurityHelper;
import com.galsaza.view.dialog.RepeatPasswordCallback;
import com.galsaza.view.dialog.RepeatPasswordDialog;

final class WifiPasswordCallback implements RepeatPasswordCallback {
    final ApConnector parent;
    final RepeatPasswordDialog dialog;
    final Activity activity;
    final DeviceItem device;
    final ScanResult scanResult;
    final String password;
    final WifiConnectCallback connectCallback;

    WifiPasswordCallback(ApConnector apConnector, RepeatPasswordDialog repeatPasswordDialog, Activity activity, DeviceItem deviceItem, ScanResult result, String pwd, WifiConnectCallback connectCallback) {
        this.parent = apConnector;
        this.dialog = repeatPasswordDialog;
        this.activity = activity;
        this.device = deviceItem;
        this.scanResult = result;
        this.password = pwd;
        this.connectCallback = connectCallback;
    }

    @Override
    public final void onConfirm(final String text) {
        // Passwords shorter than 5 characters get an error toast, and the dialog stays open for
        // another try.
        if (text != null && text.length() != 0 && text.length() >= 5) {
            this.dialog.dismiss();
            this.parent.connecting = false;
            // The pwd value given to the constructor is parsed as an int and passed as the last
            // argument; non-numeric text throws here.
            boolean flag = SecurityHelper.connectWithPassword(this.activity, this.parent.wifiManager, this.scanResult, text, Integer.parseInt(this.password));
            System.out.println(flag);
            if (flag) {
                this.parent.passwordStore.putValue(this.scanResult.SSID, text);
            }
            // The delayed task runs after 12000 ms whether or not the call reported success, and
            // connectCallback is handed on to it.
            this.parent.handler.postDelayed(new ConnectDelayTask(this.parent, this.device, this.connectCallback), 12000l);
        } else {
            WAApplication.instance.showToast(this.activity, this.activity.getString(R.string.ap_pwd_error));
        }
    }

    @Override
    public final void onCancel() {
        this.dialog.dismiss();
        this.parent.connecting = false;
        WAApplication.instance.showMessageOnUi(this.activity, false, null);
        // Cancellation goes to the parent's listener, not to connectCallback, and only when a
        // listener is set.
        if (this.parent.listener != null) {
            this.parent.listener.onCancel();
        }
    }
}
