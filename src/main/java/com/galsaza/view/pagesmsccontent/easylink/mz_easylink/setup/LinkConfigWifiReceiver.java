/*
 * Reacts to Wi-Fi state broadcasts while LinkConfigFragment is resumed. When Wi-Fi turns off it
 * disables the start button. When Wi-Fi turns on it enables the button again, reads the current
 * SSID into the fragment, and refills the password and network name from the store.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.galsaza.app.WAApplication;
import com.galsaza.utils.WifiNetworkUtils;

final class LinkConfigWifiReceiver extends BroadcastReceiver {
    final LinkConfigFragment fragment;

    LinkConfigWifiReceiver(LinkConfigFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.content.BroadcastReceiver
    public void onReceive(Context context, Intent intent) {
        if (intent != null && context != null) {
            // 1 and 3 are WifiManager's DISABLED and ENABLED states. The missing-extra default of
            // 0 is DISABLING, which like ENABLING falls to default and is ignored.
            switch (intent.getIntExtra("wifi_state", 0)) {
                case 1:
                    if (this.fragment.connectText.isEnabled()) {
                        this.fragment.connectText.setEnabled(false);
                        return;
                    }
                    return;
                case 3:
                    if (!this.fragment.connectText.isEnabled()) {
                        this.fragment.connectText.setEnabled(true);
                    }
                    WifiManager wifiManager = (WifiManager) WAApplication.instance.getSystemService("wifi");
                    WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                    if (wifiInfo != null) {
                        // Overwrites the fragment's SSID, so a later startSmartLink saves the
                        // password under the newly joined network. Any text the user typed is also
                        // replaced by that network's saved password.
                        this.fragment.ssid = wifiInfo.getSSID();
                        if (this.fragment.ssid != null) {
                            String key = this.fragment.passwordStore.getValue(this.fragment.ssid);
                            this.fragment.passwordEdit.setText(key);
                            this.fragment.wifiNameText.setText(WifiNetworkUtils.stripQuotes(this.fragment.ssid));
                            return;
                        }
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }
}
