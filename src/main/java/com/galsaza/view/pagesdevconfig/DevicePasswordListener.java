package com.galsaza.view.pagesdevconfig;

import android.app.Dialog;

import java.net.URLEncoder;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.callback.HttpHelper;
import com.galsaza.model.DeviceItem;
import com.galsaza.view.dialog.PasswordDialogListener;

/**
 * Takes the hotspot password typed for the speaker's SSID and sends it to the speaker
 * (setNetwork:1, a secured hotspot), URL-encoded as a name sent to it is; HotspotPasswordCallback says how it went. An empty password
 * is refused.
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
      DeviceItem device = WAApplication.instance.selectedDevice;
      WAApplication.instance.showMessageOnUi(activity, true, activity.getString(R.string.pleasewait));
      HttpHelper.get("http://" + device.ip + "/httpapi.asp?command=setNetwork:1:" + URLEncoder.encode(pwd),
            new HotspotPasswordCallback(activity));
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
