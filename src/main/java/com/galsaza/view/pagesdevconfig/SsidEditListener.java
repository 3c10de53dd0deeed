package com.galsaza.view.pagesdevconfig;

import android.app.Dialog;
import android.text.TextUtils;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.dialog.DialogCallback;

/**
 * Takes the new hotspot SSID typed in the About-device dialog. The speaker command that renames
 * the hotspot is not part of the app's code, so the change is reported as failed and the SSID
 * stays as it is (StatusPollCallback would take the speaker's reply).
 */
final class SsidEditListener implements DialogCallback {
   final AboutDeviceActivity activity;

   SsidEditListener(AboutDeviceActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onDialogChoice(Dialog dialog, String name) {
      if (TextUtils.isEmpty(name) || name.trim().length() == 0) {
         return;
      }
      dialog.dismiss();
      WAApplication.instance.showToast(activity, activity.getString(R.string.feedback_txt_012));
   }
}
