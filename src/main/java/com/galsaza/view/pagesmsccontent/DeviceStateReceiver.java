/*
 * Broadcast receiver that routes three device and Wi-Fi actions to a DeviceLoserFragmentActivity.
 */
package com.galsaza.view.pagesmsccontent;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class DeviceStateReceiver extends BroadcastReceiver {
	DeviceStateReceiver(DeviceLoserFragmentActivity activity) {
		super();

		this.activity = activity;
	}

	public final void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// Each action must match its string exactly, spaces included; any other action is ignored.
		// "device losed" refreshes the bound activity's state, while the two Wi-Fi actions call
		// static methods on the activity class.
		if (action.equals("device losed")) {
			this.activity.refreshState();
		} else if (action.equals("wifi disconnected")) {
			DeviceLoserFragmentActivity.onDeviceReady();

		} else if (action.equals("wifi  connected")) {
			DeviceLoserFragmentActivity.onDeviceStopped();
		}
	}

	final DeviceLoserFragmentActivity activity;
}
