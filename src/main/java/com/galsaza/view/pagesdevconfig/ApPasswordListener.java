/*
 * Handles the password dialog for a device access point. A password of at least five characters is
 * saved under the SSID in the activity's passwordStore and then used to connect to the device. A
 * null or shorter password only shows an error toast.
 */
package com.galsaza.view.pagesdevconfig;

import android.app.Activity;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ApScanItem;
import com.galsaza.view.dialog.RepeatPasswordCallback;
import com.galsaza.view.dialog.RepeatPasswordDialog;

final class ApPasswordListener implements RepeatPasswordCallback {
    final DeviceConnectAPActivity activity;
    final RepeatPasswordDialog dialog;
    final Activity context;
    final String ssid;
    final ApScanItem device;

    ApPasswordListener(DeviceConnectAPActivity activity, RepeatPasswordDialog dialog, Activity context, String ssid, ApScanItem device) {
        this.activity = activity;
        this.dialog = dialog;
        this.context = context;
        this.ssid = ssid;
        this.device = device;
    }

    @Override
    public void onCancel() {
        dialog.dismiss();
    }

    @Override
    public void onConfirm(final String password) {
        // The null check must come first; the length test already covers the empty case, so five
        // characters is the shortest accepted password.
        if (password != null && password.length() != 0 && password.length() >= 5) {
            activity.passwordStore.putValue(ssid, password);
            activity.connectToAp(device, password);
        } else {
            WAApplication.instance.showToast(context, activity.getString(R.string.ap_pwd_error));
        }
        // The dialog closes on both paths, including after the error toast.
        dialog.dismiss();
    }
}
