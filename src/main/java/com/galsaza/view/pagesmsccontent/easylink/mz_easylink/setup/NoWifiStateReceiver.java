package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;

/**
 * Wi-Fi receiver of the no-Wi-Fi step: once the phone is connected to a Wi-Fi network again, the
 * flow moves on to the device search, if the fragment is still attached.
 */
final class NoWifiStateReceiver extends BroadcastReceiver {
	final LinkNoWifiFragment host;

	NoWifiStateReceiver(LinkNoWifiFragment host) {
		super();
		this.host = host;
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		if (WifiManager.NETWORK_STATE_CHANGED_ACTION.equals(intent.getAction())) {
			NetworkInfo info = intent.getParcelableExtra(WifiManager.EXTRA_NETWORK_INFO);
			if (info != null && info.isConnected() && host.getActivity() instanceof LinkDeviceAddActivity) {
				((LinkDeviceAddActivity) host.getActivity()).showStep(LinkStep.LINK_DEVICES_SEARCH);
			}
		}
	}
}
