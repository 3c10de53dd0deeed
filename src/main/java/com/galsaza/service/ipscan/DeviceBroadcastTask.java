/*
 * Runs on the notify executor for one cached device that UpnpDeviceManager has no entry for. If
 * the device's address answers, it broadcasts IPSCAN_NOTIFY_DEVICE with the cached ip, uuid and
 * status uuid.
 */
package com.galsaza.service.ipscan;

import android.content.Intent;

import com.galsaza.service.ipscan.model.IpScanDevice;
import com.galsaza.service.ipscan.network.IpScanHelper;

final class DeviceBroadcastTask implements Runnable {
	final ScanResultTask parent;
	final IpScanDevice entity;

	DeviceBroadcastTask(ScanResultTask parent, IpScanDevice entity) {
		this.parent = parent;
		this.entity = entity;
	}

	@Override
	public final void run() {
		// An unreachable device sends nothing, and it stays in the cache file.
		if (IpScanHelper.isReachable(entity.getIp())) {
			Intent intent = new Intent("IPSCAN_NOTIFY_DEVICE");
			intent.putExtra("ip", entity.getIp());
			intent.putExtra("uuid", entity.getUuid());
			intent.putExtra("statUUID", entity.getStatUuid());
			parent.service.sendBroadcast(intent);
		}
	}
}
