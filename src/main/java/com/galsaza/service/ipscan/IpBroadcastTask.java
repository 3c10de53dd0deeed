/*
 * Checks one address taken from DeviceDebugLogManager.debugLogs. It broadcasts
 * IPSCAN_NOTIFY_DEVICE with only the ip, and only when no known device maps to that address and
 * the address answers.
 */
package com.galsaza.service.ipscan;

import android.content.Intent;

import com.galsaza.service.UpnpDeviceManager;
import com.galsaza.service.ipscan.network.IpScanHelper;

final class IpBroadcastTask implements Runnable {
	final ScanResultTask parent;
	final String ip;

	IpBroadcastTask(ScanResultTask parent, String ip) {
		this.parent = parent;
		this.ip = ip;
	}

	@Override
	public final void run() {
		// Addresses already in uuidToIp are skipped without a reachability probe.
		if (!UpnpDeviceManager.uuidToIp.containsValue(ip)) {
			if (IpScanHelper.isReachable(ip)) {
				Intent intent = new Intent("IPSCAN_NOTIFY_DEVICE");
				intent.putExtra("ip", ip);
				parent.service.sendBroadcast(intent);
			}
		}
	}
}
