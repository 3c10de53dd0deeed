/*
 * Opens the device-linking screen after the splash and uses the "LinkLoader" extra to tell it why
 * it was opened. It runs on a thread started by SplashDelayTask.
 */
package com.galsaza.app;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import config.RuntimeConfig;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;

final class LinkDeviceLaunchTask implements Runnable {
    final Splash2Activity activity;
    
    LinkDeviceLaunchTask(Splash2Activity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void run() {
        Intent intent = new Intent(activity.context, LinkDeviceAddActivity.class);
        
        // "no wifi" is sent only when wifi is required and not connected. Every other case,
        // including wifi not being required, sends "home oncreated".
        if (RuntimeConfig.requireWifi
        		&& (((ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState() != NetworkInfo.State.CONNECTED) ) {
			intent.putExtra("LinkLoader", "no wifi");
		}
    	else {
    		intent.putExtra("LinkLoader", "home oncreated");
    	}
                         
        activity.startActivity(intent);
    }
}
