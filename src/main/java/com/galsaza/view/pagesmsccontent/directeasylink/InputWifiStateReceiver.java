/*
 * Keeps InputPwdActivity's SSID field in step with the phone's current Wi-Fi connection whenever a
 * registered broadcast arrives.
 */
package com.galsaza.view.pagesmsccontent.directeasylink;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.galsaza.app.WAApplication;

final class InputWifiStateReceiver extends BroadcastReceiver {

	InputWifiStateReceiver(InputPwdActivity activity) {
		super();
		this.activity = activity;
	}

	private final InputPwdActivity activity;


	@Override
	public final void onReceive(Context context, Intent intent) {
		if(intent == null || context == null)
		{
			return;
		}

		// Connectivity broadcasts carry no wifi_state extra, so they read 0, which does not match
		// WIFI_STATE_ENABLED. The field is still refreshed by the lines above the switch.
		int wifi_state = intent.getIntExtra("wifi_state", 0);

        WifiManager wm = (WifiManager) WAApplication.instance.getSystemService(Context.WIFI_SERVICE);
        // Surrounding quotes are stripped before display, so a reported "HomeNet" is shown as
        // HomeNet.
        activity.ssid = wm.getConnectionInfo().getSSID().replaceAll("\"", "");
        activity.ssidInput.setText(activity.ssid);

        switch(wifi_state) {
			case WifiManager.WIFI_STATE_ENABLED:
				WifiManager wifiMgr = (WifiManager) WAApplication.instance.getSystemService(Context.WIFI_SERVICE);
		        WifiInfo wifiInfo = wifiMgr.getConnectionInfo();
		        if(wifiInfo != null)
		        {
		            // On WIFI_STATE_ENABLED the stored ssid is overwritten with the raw SSID,
		            // quotes included. The text box keeps the stripped form.
		            activity.ssid = wifiInfo.getSSID();
		            if (activity.ssid == null)
		            {

		            }
		        }
				break;
		}
	}

}
