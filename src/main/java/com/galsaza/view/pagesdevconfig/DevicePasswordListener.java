package com.galsaza.view.pagesdevconfig;

import android.app.Dialog;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.dialog.PasswordDialogListener;

/**
 * Takes the hotspot password typed for the speaker's SSID. The speaker command that sets the
 * hotspot password is not part of the app's code, so a new password is reported as failed.
 */
final class DevicePasswordListener implements PasswordDialogListener {
   final AboutDeviceActivity activity;
   final String ssid;

   DevicePasswordListener(AboutDeviceActivity activity, String ssid) {
      this.activity = activity;
      this.ssid = ssid;
   }

   @Override
   public void onConfirm(Dialog dialog, String pwd) {
      dialog.dismiss();
      WAApplication.instance.showToast(activity, activity.getString(R.string.feedback_txt_012));
   }

   @Override
   public void onEmptyConfirm(Dialog dialog) {
      WAApplication.instance.showToast(activity, activity.getString(R.string.The_password_can_not_be_empty));
   }

   @Override
   public void onBack(Dialog dialog) {
      dialog.dismiss();
   }
}
