/*
 * Handles the status reply for a broadcast that carried only an ip. For an unlisted model whose
 * upnp uuid contains "uuid" and is not yet known to UpnpDeviceManager, it builds a new device from
 * the reply and stores it in deviceMap. It then injects a hand-built SSDP response for the device
 * into the Cling router so the UPnP stack registers it as discovered.
 */
package com.galsaza.service.ipscan.receiver;

import android.text.TextUtils;
import android.util.Log;

import com.galsaza.action.DeviceStatusListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceProperty;
import com.galsaza.service.UpnpDeviceManager;
import com.galsaza.service.ipscan.model.IpScanDevice;
import com.galsaza.service.ipscan.network.IpScanHelper;

import java.net.DatagramPacket;
import java.net.InetAddress;

import org.teleal.cling.transport.Router;
import org.teleal.cling.transport.impl.DatagramProcessorImpl;
import org.teleal.cling.transport.spi.DatagramProcessor;

final class IpStatusCallback implements DeviceStatusListener {

	final IPScanReceiver outerReceiver;
	final String ip;

	IpStatusCallback(IPScanReceiver outerReceiver, String ip) {
		this.outerReceiver = outerReceiver;
		this.ip = ip;
	}

	@Override
	public final void onSuccess(final String method, final DeviceProperty deviceProperty) {
		Log.i("MUZO-UI", ip + " getStatusExByIP onSuccess content: " + method);
		if (!IpScanHelper.isKnownDeviceModel(deviceProperty.project)
				&& !TextUtils.isEmpty(deviceProperty.upnpUuid)
				&& deviceProperty.upnpUuid.contains("uuid")
				&& UpnpDeviceManager.getInstance().getDevice(deviceProperty.upnpUuid) == null) {
			// Every identifier and the MAC come from the reply; only the ip comes from the
			// broadcast.
			IpScanDevice device = new IpScanDevice(ip, deviceProperty.upnpUuid, deviceProperty.uuid, deviceProperty.mac);
			if (!TextUtils.isEmpty(device.getUuid())) {
				IpScanHelper.deviceMap.put(device.getUuid(), device);

				if (WAApplication.instance.upnpService != null) {
					Router router = WAApplication.instance.upnpService.getRegistry().getUpnpService().getRouter();
					if (router != null) {
						StringBuffer sb = new StringBuffer();

						// The same SSDP response text as in EntityStatusCallback: LOCATION is port
						// 59152 on the ip, USN is the uuid plus the MediaRenderer type, and the
						// empty line ends the headers.
						sb.append("HTTP/1.1 200 OK\r\n");
						sb.append("CACHE-CONTROL: max-age=1800\r\n");
						sb.append("LOCATION: http://" + device.getIp() + ":59152/description.xml\r\n");
						sb.append("SERVER: Linux/2.6.21\r\n");
						sb.append("ST: urn:schemas-upnp-org:device:MediaRenderer:1\r\n");
						if (!TextUtils.isEmpty(device.getMac())) {
							sb.append("MAC: " + device.getMac().toUpperCase() + "\r\n");
						}
						sb.append("USN: " + device.getUuid() + "::urn:schemas-upnp-org:device:MediaRenderer:1\r\n");
						sb.append("\r\n");
						byte[] data = sb.toString().getBytes();
						DatagramPacket dp = new DatagramPacket(data, data.length);
						DatagramProcessor datagramProcessor = new DatagramProcessorImpl();
						try {
							Log.i("MUZO-UI", "makeDeviceOnline: " + device.getIp() + " " + device.getUuid());
							// The ip is resolved and used as the message sender. Parse or lookup
							// failures are only printed.
							router.received(datagramProcessor.read(InetAddress.getByName(device.getIp()), dp));
						} catch (Exception e) {
							e.printStackTrace();
						} catch (AssertionError e) {
							e.printStackTrace();
						}
					}
				}
			}
		}
	}

	@Override
	public final void onFailure(final Throwable error) {
		// A failed request only logs, and nothing is added to deviceMap.
		Log.i("MUZO-UI", ip + " getStatusExByIP onFailed e: " + error);
	}

}
