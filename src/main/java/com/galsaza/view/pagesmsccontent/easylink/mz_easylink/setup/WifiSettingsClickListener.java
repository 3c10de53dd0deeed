/*
 * Opens the system Wi-Fi settings screen through the host fragment when the settings button is
 * tapped.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.content.Intent;
import android.view.View;

final class WifiSettingsClickListener implements View.OnClickListener {
	final WifiSearchFragment host;
	WifiSettingsClickListener(WifiSearchFragment host) {
		this.host = host;
	}
	
    @Override
    public final void onClick(View v) {
	   Intent intent = new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS);
       host.startActivity(intent);
    }
}
