/*
 * Writes the current Wi-Fi link into the activity's deviceSelectHint. A null or empty SSID shows
 * the no-link text; any other SSID shows the linked text, a space and the SSID.
 */
package com.galsaza.view.pagesdevconfig;

import com.galsaza.MusicMecca.R;

final class WifiLinkStatusUpdater implements Runnable {
    final DeviceConnectAPActivity activity;
    final String wifiName;

    WifiLinkStatusUpdater(DeviceConnectAPActivity activity, String ssid) {
        this.activity = activity;
        this.wifiName = ssid;
    }

    @Override
    public void run() {
        if (wifiName == null || wifiName.equals("")) {
            activity.deviceSelectHint.setText(activity.getString(R.string.wifi_link_none));
        } else {
            activity.deviceSelectHint.setText(activity.getString(R.string.wifi_link_ok) + " " + wifiName);
        }
    }
}
