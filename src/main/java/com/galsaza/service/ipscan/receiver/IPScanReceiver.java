/*
 * Handles IPSCAN_NOTIFY_DEVICE broadcasts by requesting the device status by IP, with the callback
 * chosen by which extras are present.
 */
package com.galsaza.service.ipscan.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.galsaza.action.DeviceApi;
import com.galsaza.service.ipscan.model.IpScanDevice;

public class IPScanReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent != null && intent.getAction() != null && intent.getAction().equals("IPSCAN_NOTIFY_DEVICE")) {
			final String ip = intent.getStringExtra("ip");
			final String uuid = intent.getStringExtra("uuid");
			final String statUUID = intent.getStringExtra("statUUID");
			final String mac = intent.getStringExtra("mac");
			// With both ip and uuid the broadcast's identifiers are kept in an IpScanDevice. With
			// only an ip, the ip-only callback builds the device from the reply.
			if (!TextUtils.isEmpty(ip) && !TextUtils.isEmpty(uuid)) {
				IpScanDevice device = new IpScanDevice(ip, uuid, statUUID, mac);
				if (!TextUtils.isEmpty(device.getIp())) {
					DeviceApi.getStatusExByIp(device.getIp(), new EntityStatusCallback(this, device));
				}
			} else if (!TextUtils.isEmpty(ip)) {
				DeviceApi.getStatusExByIp(ip, new IpStatusCallback(this, ip));
			}
		}
	}

}
