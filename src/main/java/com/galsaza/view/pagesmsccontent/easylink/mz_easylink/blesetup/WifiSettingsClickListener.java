/*
 * Opens the system Wi-Fi settings screen. When the user returns, WifiSettingFragment.onResume
 * checks the network again.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.blesetup;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

final class WifiSettingsClickListener implements View.OnClickListener {
    final WifiSettingFragment wifiSettingFragment;
    WifiSettingsClickListener(final WifiSettingFragment wifiSettingFragment) {
        this.wifiSettingFragment = wifiSettingFragment;
    }
    @Override
    public void onClick(final View v) {
        // Started from the fragment so the settings screen sits on top of the activity hosting it.
        wifiSettingFragment.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }
}
