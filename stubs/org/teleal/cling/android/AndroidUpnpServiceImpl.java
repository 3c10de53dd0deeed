// Stand-in for the UPnP library's Android service: runs the UPnP core while bound; its binder is the AndroidUpnpService (the app holds the Wi-Fi multicast lock itself).
package org.teleal.cling.android;

import android.app.Service;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.teleal.cling.UpnpService;
import org.teleal.cling.controlpoint.ControlPoint;
import org.teleal.cling.registry.Registry;

public class AndroidUpnpServiceImpl extends Service {
	protected UpnpService upnpService;
	protected Binder binder = new LocalBinder();

	/**
	 * Prepares the process for talking to devices before the service starts: device HTTP servers
	 * are small and mishandle kept-alive connections.
	 */
	public static void disableHttpKeepAlive() {
		System.setProperty("http.keepAlive", "false");
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// As on a phone, the UPnP sockets use the Wi-Fi address.
		int ip = ((WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE)).getConnectionInfo().getIpAddress();
		InetAddress wifi = null;
		try {
			if (ip != 0) wifi = InetAddress.getByAddress(new byte[] { (byte) ip, (byte) (ip >> 8), (byte) (ip >> 16), (byte) (ip >> 24) });
		} catch (UnknownHostException e) {
			// no address: every one is used
		}
		upnpService = new UpnpService(wifi);
	}

	@Override
	public IBinder onBind(Intent intent) {
		return binder;
	}

	@Override
	public void onDestroy() {
		if (upnpService != null) upnpService.shutdown();
		super.onDestroy();
	}

	protected class LocalBinder extends Binder implements AndroidUpnpService {
		@Override
		public Registry getRegistry() {
			return upnpService.getRegistry();
		}

		@Override
		public ControlPoint getControlPoint() {
			return upnpService.getControlPoint();
		}
	}
}
