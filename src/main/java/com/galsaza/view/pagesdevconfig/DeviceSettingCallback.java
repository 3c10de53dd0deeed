package com.galsaza.view.pagesdevconfig;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.DeviceItem;

/**
 * Reply to setting the speaker's Alexa language: on success the Alexa row shows the new language,
 * on failure a toast says so. The wait message goes in both cases.
 */
final class DeviceSettingCallback extends StringResponseHandler {
   final AboutDeviceActivity activity;
   final String value;

   DeviceSettingCallback(AboutDeviceActivity activity, String value) {
      this.activity = activity;
      this.value = value;
   }

   @Override
   public final void onText(String text) {
      super.onText(text);
      WAApplication.instance.showMessageOnUi(activity, false, null);
      DeviceItem device = WAApplication.instance.selectedDevice;
      if (device != null) {
         activity.extraText = value;
         AboutDeviceActivity.updateDeviceInfo(activity, device.devStatus);
      }
   }

   @Override
   public final void onError(Throwable error) {
      super.onError(error);
      WAApplication.instance.showMessageOnUi(activity, false, null);
      WAApplication.instance.showToast(activity, activity.getString(R.string.feedback_txt_012));
   }
}
