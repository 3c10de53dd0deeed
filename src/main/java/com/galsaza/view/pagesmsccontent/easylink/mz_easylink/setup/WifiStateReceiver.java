/*
 * Handles the broadcasts the search fragment registers. The custom connected action shows the add
 * button and status hint. The custom disconnected action hides them and shows the Wi-Fi settings
 * button and hint. A Wi-Fi disabled state moves the add activity to the no-Wi-Fi step.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.view.View;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;
import config.RuntimeConfig;

final class WifiStateReceiver extends BroadcastReceiver {
	final WifiSearchFragment host;

	WifiStateReceiver(WifiSearchFragment host) {
		super();
		this.host = host;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Compared literally against the registered strings, including the double space.
		if (action.equals("wifi  connected")) {
			host.setSearchViewsVisible(true);
		}
		else if (action.equals("wifi disconnected")) {
			host.setSearchViewsVisible(false);
	       // setSearchViewsVisible(false) has just hidden the settings button, so it is shown
	       // again here.
	       if (host.wifiSettingButton != null) {
	            host.wifiSettingButton.setVisibility(View.VISIBLE);
	    		if (null != host.wifiHint) {
	    			host.wifiHint.setVisibility(RuntimeConfig.hintVisible ? View.VISIBLE : View.INVISIBLE);
	    		}
	        }
		}
		// Checked separately from the custom actions. Only WIFI_STATE_DISABLED acts; every other
		// state value reaches the default branch and is ignored.
		if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())){
		    switch(intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0)) {
		    case WifiManager.WIFI_STATE_DISABLED:
		    	((LinkDeviceAddActivity) host.getActivity()).showStep(LinkStep.LINK_NOWIFI);
                break;
		    default:
		    	break;
		    }
		}
	}
}
