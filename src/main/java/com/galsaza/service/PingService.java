package com.galsaza.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.net.InetAddress;
import java.util.Timer;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps the master devices alive: every 10 s PingTask queues one DevicePingThread per master
 * device on executor, which pings the device and refreshes its registry entry.
 */
public class PingService extends Service {
	private static final int PING_TIMEOUT = 3000;

	ExecutorService executor;
	private Timer pingTimer;

	@Override
	public void onCreate() {
		super.onCreate();
		executor = Executors.newFixedThreadPool(4);
		pingTimer = new Timer();
		pingTimer.schedule(new PingTask(this), 1000, 10000);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (pingTimer != null) {
			pingTimer.cancel();
			pingTimer = null;
		}
		executor.shutdownNow();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	/**
	 * True when the host answers within PING_TIMEOUT ms.
	 */
	public static boolean pingHost(String ip) {
		if (ip == null || ip.length() == 0) {
			return false;
		}
		try {
			return InetAddress.getByName(ip).isReachable(PING_TIMEOUT);
		} catch (Exception e) {
			return false;
		}
	}
}
