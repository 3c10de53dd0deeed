/*
 * Keeps the password screen in step with the Wi-Fi radio. It disables the connect control while
 * Wi-Fi is off. Once Wi-Fi is on, it reads the current network to prefill its name and any
 * password saved for it. It writes the fragment's wifiSsid, which SaveClickListener later uses as
 * the key when saving.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.blesetup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.galsaza.app.WAApplication;
import com.galsaza.utils.WifiNetworkUtils;

final class WifiStateReceiver extends BroadcastReceiver {
    final PasswordInputFragment outer;

    /**
     * Disables the connect view while wifi is off and fills in the current network once wifi is enabled.
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null || context == null) {
            return;
        }

        // A missing extra reads as 0, which matches neither handled state, so other states such as
        // enabling or disabling leave the screen unchanged.
        final int state = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);

        switch (state) {
            case WifiManager.WIFI_STATE_ENABLED:
                if (!outer.connectText.isEnabled()) {
                    outer.connectText.setEnabled(true);
                }

                WifiManager wifiManager = (WifiManager) WAApplication.instance.getSystemService(Context.WIFI_SERVICE);
                WifiInfo info = wifiManager.getConnectionInfo();
                if (info != null) {
                    // The raw SSID, which WifiInfo usually wraps in double quotes, is kept as the
                    // store key, and only the displayed name has the quotes stripped. If the store
                    // returns null, setText shows an empty field.
                    outer.wifiSsid = info.getSSID();

                    if (outer.wifiSsid != null) {
                        String savedPassword = outer.passwordStore.getValue(outer.wifiSsid);
                        outer.passwordInput.setText(savedPassword);

                        String name = WifiNetworkUtils.stripQuotes(outer.wifiSsid);
                        outer.wifiNameText.setText(name);
                    }
                }

                break;
            case WifiManager.WIFI_STATE_DISABLED:
                if (outer.connectText.isEnabled()) {
                    outer.connectText.setEnabled(false);
                }
                break;
        }
    }

    WifiStateReceiver(PasswordInputFragment fragment) {
        this.outer = fragment;
    }
}
