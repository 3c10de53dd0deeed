/*
 * Click handler for the settings button; it opens the system Wi-Fi settings screen through the
 * android.settings.WIFI_SETTINGS action so the user can join the device's network.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import android.content.Intent;
import android.view.View;

final class WifiSettingsClickListener implements View.OnClickListener {
   final WifiSettingFragment fragment;

   WifiSettingsClickListener(WifiSettingFragment wifiSettingFragment) {
      this.fragment = wifiSettingFragment;
   }

   @Override
   public final void onClick(View view) {
      this.fragment.startActivity(new Intent("android.settings.WIFI_SETTINGS"));
   }
}
