/*
 * Turns system connectivity changes into the app's own wifi broadcasts and updates WAApplication's
 * wifiConnected and isNetworkMetered flags. WAApplication registers it in onCreate. onReceive is
 * synchronized, so overlapping deliveries run one at a time.
 */
package com.galsaza.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galsaza.utils.WifiNetworkUtils;

final class ConnectivityReceiver extends BroadcastReceiver {
	final WAApplication app;
	
	ConnectivityReceiver(WAApplication app) {
		this.app = app;
	}
	
	@SuppressWarnings("deprecation")
	@Override
	public final synchronized void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
    		// Only the wifi network's state is read, so a change on mobile data alone is still
    		// judged by the wifi state.
    		NetworkInfo.State state = ((ConnectivityManager)app.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
        	if (state == NetworkInfo.State.CONNECTED) {
        		boolean wasMetered = WAApplication.instance.isNetworkMetered;
        		// The network counts as metered whenever the connected wifi is not the target
        		// BSSID.
        		boolean isMetered = !WifiNetworkUtils.isTargetBssid();
        		
        		if (isMetered != wasMetered) {
        			WAApplication.instance.isNetworkMetered = isMetered;
				}        		
        		
	        	// This action string contains two spaces, and receivers must register that exact
	        	// text.
	        	app.sendBroadcast(new Intent("wifi  connected"));
	        	
	        	WAApplication.instance.wifiConnected = true;
        	}
        	else {
            	// Other states, such as connecting, send nothing.
            	if (state == NetworkInfo.State.DISCONNECTED) {
            		app.sendBroadcast(new Intent("wifi disconnected"));
            	}
        	}
        }
		else if(action.equals(WAApplication.loadAudioImagesAction)){
			
		}
		else if(action.equals(WAApplication.researchLoadAudioImagesAction)){
			
		}
		else if(action.equals(WAApplication.restartUpnpAction)){
			
		}
	}
}
