/*
 * Background loop that checks Wi-Fi about once a second. While Wi-Fi is not disconnected, it posts
 * the current master-device count to the fragment's handler as a SearchResultUpdater. Any
 * disconnection resets the timeout start, so the timeout counts only connected time. The loop ends
 * when stopSearch clears the flag, or when the timeout is reached, in which case it posts a final
 * update asking the activity to finish. The two counters are advanced from the UI thread through
 * shouldPromptRetry and isFailureLimitReached.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.galsaza.app.WAApplication;
import com.galsaza.service.UpnpDeviceManager;

import java.util.concurrent.atomic.AtomicInteger;

final class SearchTimerThread extends Thread {
	final WifiSearchFragment host;
	
	/**
	 * volatile so that the loop sees a stopSearch call made from the UI thread.
	 */
	private volatile boolean running = true;
	private long lastCheckTime = 0;
	/**
	 * The difference between two current-time readings stays far below Long.MAX_VALUE, so the
	 * timeout branch is taken only if this field is given a smaller value.
	 */
	private long timeoutMillis = Long.MAX_VALUE;
	private long lastNetworkTime = 0;
	private AtomicInteger retryCount = new AtomicInteger(0);
	private AtomicInteger failCount = new AtomicInteger(0);

	SearchTimerThread(WifiSearchFragment host) {
		super();
		this.host = host;
	}

	@Override
	public final void run() {
		super.run();

		lastCheckTime = System.currentTimeMillis();
		do {

			try {
				// An interrupt is only logged and the loop continues; the running flag is its sole
				// stop signal.
				sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}

			ConnectivityManager connManager = (ConnectivityManager) WAApplication.instance.
					getSystemService(Context.CONNECTIVITY_SERVICE);
			NetworkInfo.State wifiState = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();
			// Moving lastCheckTime forward while disconnected restarts the timeout once Wi-Fi
			// returns.
			if (wifiState == NetworkInfo.State.DISCONNECTED) {
				lastCheckTime = System.currentTimeMillis();
			} else {
				lastNetworkTime = System.currentTimeMillis();
				if (lastNetworkTime - lastCheckTime >= timeoutMillis) {
					// Stop and send message to UI thread
					int deviceCount = UpnpDeviceManager.getInstance().getMasterDevices().size();
					host.handler.post(new SearchResultUpdater(host, deviceCount, true));
					running = false;
					return;
				}
	        	int deviceCount = UpnpDeviceManager.getInstance().getMasterDevices().size();
	        	host.handler.post(new SearchResultUpdater(host, deviceCount, false));
			}
		} while (running);
	}

	public final void stopSearch() {
		running = false;
	}
	
	public final boolean shouldPromptRetry() {
		// Returns false on the first two calls and true from the third call on.
		return retryCount.getAndAdd(1) >= 2;
	}
	
	public final boolean isFailureLimitReached() {
		return (failCount.getAndAdd(1) >= 5);
	}
}
