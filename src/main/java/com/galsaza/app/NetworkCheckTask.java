/*
 * Runs every 3 seconds on WAApplication's timer. In the foreground it counts ticks with a network
 * available, uploads saved logs on every third such tick and holds the multicast lock. In the
 * background it releases the lock unless keepWifiLock is set.
 */
package com.galsaza.app;

import android.net.NetworkInfo;
import android.util.Log;

import com.galsaza.action.log.LogManager;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.UpnpDeviceManager;

import java.util.List;
import java.util.TimerTask;

final class NetworkCheckTask extends TimerTask {
	final WAApplication app;
	
	NetworkCheckTask(WAApplication app) {
		this.app = app; 
	}
	
	@Override
	public final void run() {
		WAApplication.appInForeground = app.isAppRunningForeground();
		if (WAApplication.appInForeground) {
			boolean available = false;
			
			if (app.connectivityManager != null) {
				NetworkInfo netInfo = app.connectivityManager.getActiveNetworkInfo();
				if (netInfo != null) {
					available = netInfo.isAvailable();
				}
			}
			
			if (available) {
				WAApplication.sendCounter++;
				
				// With sendThreshold 2 the counter goes 1, 2, 3. The third available tick resets
				// it and checks for a saved log, so this happens about every 9 seconds.
				if (WAApplication.sendCounter > WAApplication.sendThreshold) {
					WAApplication.sendCounter = 0;
					Log.i("MUZO-UI", "send Log init");
					if (LogManager.getInstance().hasSavedLog()) {
						Log.i("MUZO-UI", "start send");
						(new Thread(new LogUploadTask(app))).start();
					}
				}
			}
			
			app.acquireMulticastLock();
		}
		else {
			if (!WAApplication.keepWifiLock) {
				// lastActivityTime is refreshed by acquireMulticastLock on each foreground tick,
				// so the 56-second limit counts time since the last foreground tick.
				long currTime = System.currentTimeMillis();

				// 超过56秒处于后台
				if ((currTime - app.lastActivityTime) > 56000L) {
					WAApplication.networkTimedOut = true;

					List<DeviceItem> masterDevices = UpnpDeviceManager.getInstance().getMasterDevices();
					if(!masterDevices.isEmpty()){
						for(int i=0; i<masterDevices.size(); i++){
							masterDevices.get(i).connected = true;
						}
					}				
					
				}
				app.releaseMulticastLock();	
			}
		}
	}
}
