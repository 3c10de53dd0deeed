/*
 * Timer job that IPScanService runs every 5 seconds. While the app is in the foreground and Wi-Fi
 * is connected, it looks up the cache file for the current SSID. It then queues a ScanResultTask
 * on the notify executor with that file, the SSID and the dotted local address.
 */
package com.galsaza.service.ipscan;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.androidwiimusdk.library.smartlinkver2.utils.network.IpUtils;
import com.galsaza.app.WAApplication;
import com.galsaza.service.ipscan.network.IpScanHelper;
import com.galsaza.utils.WifiNetworkUtils;

import java.io.File;
import java.util.TimerTask;

final class ScanTimerTask extends TimerTask {
	final IPScanService service;
	
	ScanTimerTask(IPScanService service) {
		super();
		this.service = service;
	}
	
	@Override
	public final void run() {
		if (!(((WAApplication)service.getApplication()).isAppRunningForeground())) {
			// In the background each tick returns at once, but the timer keeps firing every 5
			// seconds.
			return;
		}
		// Refresh the cached device list of the current Wi-Fi network
    	if (WifiNetworkUtils.isWifiConnected()) {
        	WifiManager wifiManager = (WifiManager)service.getApplicationContext().getSystemService(Context.WIFI_SERVICE);  
        	
        	if (wifiManager != null) {  
        		String ssid = wifiManager.getConnectionInfo().getSSID();
        		int ip = wifiManager.getConnectionInfo().getIpAddress();  
        		String wiFiIP = IpUtils.intToIp(ip);  
        		
        		File outFile = IpScanHelper.getCacheFile(ssid);
        		
        		if (service.notifyExecutor != null) {
        			// The result task runs on the same pool as the broadcast tasks it queues, so a
        			// saturated pool trims both kinds of work.
        			service.notifyExecutor.execute(new ScanResultTask(service, outFile, ssid, wiFiIP));
        		}
        	} 
    	}
	}
}
