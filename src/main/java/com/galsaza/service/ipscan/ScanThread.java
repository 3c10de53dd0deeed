/*
 * Probe loop that IPScanService starts once on its scan executor. Each pass builds up to 40
 * neighbour addresses around the device's Wi-Fi address. It queues a SingleIpBroadcastTask for
 * each address not already in UpnpDeviceManager.uuidToIp, pacing the submissions, then sleeps and
 * rebuilds the list. The loop ends when service.scanning is false at the top of a pass, or after a
 * 3-second sleep once the app is not in the foreground.
 */
package com.galsaza.service.ipscan;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.util.Log;

import com.androidwiimusdk.library.smartlinkver2.utils.network.IpUtils;
import com.galsaza.app.WAApplication;
import com.galsaza.service.UpnpDeviceManager;
import com.galsaza.utils.WifiNetworkUtils;

import java.util.ArrayList;
import java.util.List;

final class ScanThread implements Runnable {
	final IPScanService service;
	

	ScanThread(IPScanService service) {
		super();
		this.service = service;
	}
	
	// Addresses within 20 of the own address in the same /24 subnet
	private List<String> buildIpCandidates() {
		List<String> ipCandidates = new ArrayList<String>();
		
		// Without a Wi-Fi connection the list is empty, and the loop only waits 3 seconds before
		// trying again.
		if (WifiNetworkUtils.isWifiConnected()) {  
        	WifiManager wifiManager = (WifiManager)service.getApplicationContext().getSystemService(Context.WIFI_SERVICE);  
        	      		
        	if (wifiManager != null) {  
        		String ssid = wifiManager.getConnectionInfo().getSSID();
        		int ip = wifiManager.getConnectionInfo().getIpAddress();  
        		String wiFiIP = IpUtils.intToIp(ip);  
        		
        		String lastIp = wiFiIP.substring(wiFiIP.lastIndexOf(".") + 1);
				
				int curIp = Integer.parseInt(lastIp);
				String potentialIp = wiFiIP.substring(0, wiFiIP.lastIndexOf("."));
				for (int k = 1; k < 21; k++) {
					int high = curIp + k;
					int low = curIp - k;
					if (high < 254) {
						ipCandidates.add(potentialIp + "." + high);
					}

					if (low > 0) {
						ipCandidates.add(potentialIp + "." + low);
					}
				}
        	} 
		}
		return ipCandidates;
	}
	
	@Override
	public void run() {
		List<String> ipList = buildIpCandidates();
		while(service.scanning) {
			Log.i("MUZO-UI", "SCAN THREAD RUNNING...");
			
			// Scanning stops once the app is no longer in the foreground
			if (!(((WAApplication)service.getApplication()).isAppRunningForeground())) {
				try {
					Thread.sleep(1000 * 3);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// Leaves the while loop, so run returns and this task ends.
				break;
			}
			
			if (!ipList.isEmpty()) {
				for (int i=0; i<ipList.size(); i++) {
					String current = ipList.get(i);
					// Addresses already mapped to a known uuid are not probed again.
					if (!UpnpDeviceManager.uuidToIp.containsValue(current)) {
			        	service.scanExecutor.execute(new SingleIpBroadcastTask(this, current));
					}
					
					// Sleeps 3.3 s after indices 0, 5, 10 and so on. With 40 candidates that makes
					// 8 pauses, about 26 s per pass, plus the 3 s sleep afterwards.
					if (i % 5 == 0) {
						try {
							Thread.sleep(3300);
						} catch (InterruptedException e) {
							e.printStackTrace();
						}
					}
				}
				
				try {
					Thread.sleep(1000 * 3);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			} else {
				try {
					Thread.sleep(1000 * 3);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
			}
			
			// Rebuilt on each pass, so a new Wi-Fi address or a lost connection is picked up.
			ipList = buildIpCandidates();
		}
	}
}
