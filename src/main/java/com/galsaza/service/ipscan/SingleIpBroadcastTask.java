/*
 * Probes one candidate address from ScanThread. If the address is reachable, it records the
 * address in DeviceDebugLogManager.debugLogs, where later ScanResultTask runs re-announce it, and
 * broadcasts IPSCAN_NOTIFY_DEVICE with the ip.
 */
package com.galsaza.service.ipscan;

import android.content.Intent;

import com.galsaza.service.DeviceDebugLogManager;
import com.galsaza.service.ipscan.network.IpScanHelper;

final class SingleIpBroadcastTask implements Runnable {
	final ScanThread parent;
	final String ip;

	
	SingleIpBroadcastTask(ScanThread parent, String ip) {
		this.parent = parent;
		this.ip = ip;
	}
	
	@Override
	public final void run() {
		if (IpScanHelper.isReachable(ip)) {
			DeviceDebugLogManager.debugLogs.put(ip, ip);

        	Intent intent = new Intent("IPSCAN_NOTIFY_DEVICE");
			intent.putExtra("ip", ip);
			parent.service.sendBroadcast(intent);
		}
	}

}
