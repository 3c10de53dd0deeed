package com.galsaza.view.pagesdevconfig;

import android.app.Dialog;
import android.text.TextUtils;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.callback.HttpHelper;
import com.galsaza.model.DeviceItem;
import com.galsaza.utils.HexUtils;
import com.galsaza.view.dialog.DialogCallback;

/**
 * Takes the new hotspot SSID typed in the About-device dialog and sends it to the speaker, in hex
 * as a hex device name is sent. StatusPollCallback takes the reply: it refreshes the speaker in
 * the list and then closes the page, so About shows the new SSID when opened again.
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
      DeviceItem device = WAApplication.instance.selectedDevice;
      WAApplication.instance.showMessageOnUi(activity, true, activity.getString(R.string.pleasewait));
      String hexName = HexUtils.bytesToHex(name.getBytes()).toUpperCase();
      HttpHelper.get("http://" + device.ip + "/httpapi.asp?command=setSSID:" + hexName,
            new StatusPollCallback(this, device.uuid));
   }
}
