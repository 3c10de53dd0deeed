/*
 * Receives the result of the password dialog for a secured access point. A confirmed password of
 * at least five characters is saved under the decoded ssid and then sent to the device through the
 * fragment. A shorter or missing password only shows an error toast. The dialog is dismissed in
 * every case.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import android.app.Activity;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ApScanItem;
import com.galsaza.view.dialog.RepeatPasswordCallback;
import com.galsaza.view.dialog.RepeatPasswordDialog;

final class PasswordDialogCallback implements RepeatPasswordCallback
{
    final LinkDeviceAddFragment fragment;
    final RepeatPasswordDialog dialog;
    final Activity activity;
    final String ssid;
    final ApScanItem device;

    PasswordDialogCallback(LinkDeviceAddFragment fragment, RepeatPasswordDialog dialog, Activity activity, String ssid, ApScanItem device) {
        this.fragment = fragment;
        this.dialog = dialog;
        this.activity = activity;
        this.ssid = ssid;
        this.device = device;
    }

    @Override
    public final void onCancel()
    {
        dialog.dismiss();
    }

    @Override
    public final void onConfirm(String s)
    {
        // The checks reduce to null or fewer than 5 characters: "abcd" is rejected while "abcde"
        // is accepted.
        if ((s == null) || (s.length() == 0) || (s.length() < 5))
        {
            WAApplication.instance.showToast(activity, fragment.getString(R.string.ap_pwd_error));
        }
        else
        {
            // Saved before sending, so the next dialog for this ssid opens prefilled.
            fragment.passwordStore.putValue(ssid, s);
            fragment.sendWifiConfig(device, s);
        }
        // A rejected password also closes the dialog, so the user must tap the network again.
        dialog.dismiss();
    }
}
