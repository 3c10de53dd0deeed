/*
 * Opens the system Wi-Fi settings screen when the fragment's Wi-Fi button is clicked, so the user
 * can join a network and then return.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

final class WifiSettingsOpener implements View.OnClickListener {

    WifiSettingsOpener(WifiSettingFragment wifiSettingFragment) {
        this.fragment = wifiSettingFragment;
    }

    final WifiSettingFragment fragment;

	@Override
	public void onClick(View v) {
		this.fragment.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
	}	
}
