// Stand-in for the maker's soft-AP Wi-Fi setup SDK's provisioning, written from this app's callers: the speaker is a device and is not reached, so provisioning reports failure.
package com.wiimusoftapsdklibrary;

import android.content.Context;
import android.net.wifi.ScanResult;

public class ProvisionManager {
	String ssidPrefix;
	ScanResult targetDevice;
	ProvisionListener listener;

	public ProvisionManager(Context context) {
	}

	public void setSsidPrefix(String prefix) {
		ssidPrefix = prefix;
	}

	public void setProvisionCallback(ProvisionListener callback) {
		listener = callback;
	}

	public void setTargetDevice(ScanResult device) {
		targetDevice = device;
	}

	/**
	 * Blocks the calling (background) thread while it would hand the password to the speaker's
	 * soft AP; no speaker is reached here, so the listener hears onProvisionFailed on that thread.
	 */
	public void startProvision(String password) {
		if (listener != null) {
			String device = targetDevice == null ? "" : " " + targetDevice.SSID;
			listener.onProvisionFailed("speaker" + device + " not reachable: soft-AP setup is not available in this build");
		}
	}
}
