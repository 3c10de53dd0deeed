package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.galsaza.app.WAApplication;
import com.galsaza.utils.WifiNetworkUtils;

/**
 * Keeps the connect text enabled only while Wi-Fi is on, and refreshes the SSID and password when
 * it turns on.
 */
final class WifiStateReceiver extends BroadcastReceiver
{
    final PasswordInputFragment fragment;

    WifiStateReceiver(PasswordInputFragment fragment)
    {
        this.fragment = fragment;
    }

    /**
     * Registered without a handler, so this runs on the main thread and may touch views directly.
     */
    public final void onReceive(Context context, Intent intent)
    {
        if ((intent != null) && (context != null))
        {
            // 1: Wi-Fi disabled, 3: Wi-Fi enabled
            switch (intent.getIntExtra("wifi_state", 0))
            {
            case 1:
                if (this.fragment.connectText.isEnabled())
                    this.fragment.connectText.setEnabled(false);
                break;
            case 3:
                if (!this.fragment.connectText.isEnabled())
                    this.fragment.connectText.setEnabled(true);
                WifiInfo wifiInfo = ((WifiManager)WAApplication.instance.getSystemService("wifi")).getConnectionInfo();
                if (wifiInfo != null)
                {
                    this.fragment.ssid = wifiInfo.getSSID();
                    if (this.fragment.ssid != null)
                    {
                        // Replaces whatever was typed with the value stored for the new SSID.
                        this.fragment.passwordEdit.setText(this.fragment.passwordStore.getValue(this.fragment.ssid));
                        this.fragment.wifiNameText.setText(WifiNetworkUtils.stripQuotes(this.fragment.ssid));
                    }
                }
                break;
            // Other states, including 0 when the extra is missing, change nothing.
            default:
                break;
            }
        }
    }
}
