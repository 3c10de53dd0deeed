/*
 * Acts on the two buttons of the settings logout dialog. Cancel only dismisses it. Confirm sets
 * the shared skip flag, shows a wait message, schedules SettingsHideWaitRunnable as a time limit,
 * picks the device by alarm mode and calls the client's logIn with the fragment's logoutCallback.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart2.IHeartClient;
import com.galsaza.action.iheart3.CacheConfig;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.dialog.MessageDialogActionListener;

final class SettingsDialogListener implements MessageDialogActionListener {
    final IHeartSettingsFragment settingsFragment;

    SettingsDialogListener(IHeartSettingsFragment fragment) {
        this.settingsFragment = fragment;
    }

    @Override
    public final void onCancel() {
        this.settingsFragment.logoutDialog.dismiss();
    }

    @Override
    public final void onConfirm() {
        // Set before the request so that IHeartMainFragment.dismissDialogs skips its notice once;
        // SettingsLogoutCallback clears it again on failure.
        CacheConfig.skipLogoutDialog = true;
        WAApplication.instance.showMessageOnUi(this.settingsFragment.getActivity(), true, WAApplication.instance.getString(R.string.pleasewait));
        // 20000 ms is 20 seconds. After that the wait message is hidden even if no reply has come;
        // the callback also hides it when a reply arrives.
        this.settingsFragment.handler.postDelayed(new SettingsHideWaitRunnable(this.settingsFragment), 20000);
        DeviceItem device;
        // In alarm mode the selected device is used; otherwise the active device is.
        if (this.settingsFragment.alarmMode) {
            device = WAApplication.instance.selectedDevice;
        } else {
            device = WAApplication.instance.activeDevice;
        }
        IHeartClient.getInstance().logIn(device, "iHeartRadio", this.settingsFragment.logoutCallback);
        
        // The dialog is dismissed only after the request has been started.
        this.settingsFragment.logoutDialog.dismiss();
    }
}
