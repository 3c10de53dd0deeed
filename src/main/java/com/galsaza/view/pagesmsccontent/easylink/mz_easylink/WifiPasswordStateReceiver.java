/*
 * Tracks Wi-Fi state while the password page is resumed. When Wi-Fi is disabled the connect text
 * is greyed out. When it is enabled the text is re-enabled, and the SSID, saved password and
 * displayed network name are refreshed from the current connection.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.galsaza.app.WAApplication;
import com.galsaza.utils.WifiNetworkUtils;

final class WifiPasswordStateReceiver extends BroadcastReceiver {
    final WifiPasswordFragment fragment;

    WifiPasswordStateReceiver(WifiPasswordFragment fragment) {
      this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
      if ((intent == null) || (context == null))
          return;
      // A missing extra reads as 0 (WIFI_STATE_DISABLING), which, like the other intermediate
      // states, is ignored.
      switch (intent.getIntExtra("wifi_state", 0)) {
      default:
          return;
      case WifiManager.WIFI_STATE_DISABLED:{
          if (this.fragment.connectText.isEnabled()) {
              this.fragment.connectText.setEnabled(false);
          }
          return;
      }
      case WifiManager.WIFI_STATE_ENABLED:{
          if (!this.fragment.connectText.isEnabled()) {
              this.fragment.connectText.setEnabled(true);
          }
          WifiManager wifiManager = (WifiManager) WAApplication.instance
              .getSystemService("wifi");
          WifiInfo wifiInfo = wifiManager.getConnectionInfo();
          if (wifiInfo != null) {
              // ssid is overwritten with the raw getSSID value, which is the passwordStore key, as
              // in onCreateView.
              fragment.ssid = wifiInfo.getSSID();

              if (fragment.ssid != null) {
                  // The password saved for the reported network replaces whatever was typed.
                  fragment.passwordInput.setText(fragment.passwordStore.getValue(fragment.ssid));
                  fragment.wifiNameText.setText(WifiNetworkUtils.stripQuotes(fragment.ssid));
              }
          }
          return;
      }
      }
    }
  }
