/*
 * Opens the system Wi-Fi settings screen and marks the fragment as waiting for the user to return,
 * a flag onResume reads.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * Opens WiFi settings when button is clicked.
 */
final class WifiSettingsClickListener implements View.OnClickListener
{
    final DirectSelectDeviceFragment owner;

    WifiSettingsClickListener(DirectSelectDeviceFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view)
    {
        this.owner.waitingForWifiSettings = true;
        this.owner.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }
}
