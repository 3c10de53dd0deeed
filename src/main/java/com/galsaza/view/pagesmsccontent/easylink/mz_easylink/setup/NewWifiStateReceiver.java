/*
 * Reacts to Wi-Fi being switched on or off while the password page is resumed. Turning Wi-Fi off
 * disables the page's Next control. Turning it on re-enables the control and reloads the SSID, the
 * saved password and the displayed network name, much as the fragment does when its view is
 * created. It writes directly into the fragment's package-private fields.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.galsaza.app.WAApplication;
import com.galsaza.utils.WifiNetworkUtils;

final class NewWifiStateReceiver extends BroadcastReceiver {
    final NewInputPwdFragment fragment;

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        if (intent == null || context == null) {
            return;
        }
        // A missing extra reads as 0, which is WIFI_STATE_DISABLING. That value, like ENABLING and
        // UNKNOWN, falls to default and changes nothing.
        switch (intent.getIntExtra("wifi_state", 0)) {
            case WifiManager.WIFI_STATE_DISABLED: {
                // The isEnabled checks make repeated broadcasts with the same state change
                // nothing.
                if (this.fragment.nextText.isEnabled()) {
                    this.fragment.nextText.setEnabled(false);
                }
                break;
            }
            case WifiManager.WIFI_STATE_ENABLED: {
                if (!this.fragment.nextText.isEnabled()) {
                    this.fragment.nextText.setEnabled(true);
                }
                // 获取Router的SSID
                WifiManager wifiManager = (WifiManager) WAApplication.instance.getSystemService(Context.WIFI_SERVICE);
                WifiInfo connectInfo = wifiManager.getConnectionInfo();
                if (connectInfo != null) {
                    // ssid is replaced only when connection info exists. setText then overwrites
                    // anything the user typed with the stored password for that network.
                    fragment.ssid = connectInfo.getSSID();
                    if (fragment.ssid != null) {
                        String pwdStr = fragment.passwordStore.getValue(fragment.ssid);
                        fragment.passwordEdit.setText(pwdStr);
                        String name = WifiNetworkUtils.stripQuotes(fragment.ssid);
                        fragment.wifiNameText.setText(name);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    NewWifiStateReceiver(NewInputPwdFragment fragment) {
        super();
        this.fragment = fragment;
    }
}
