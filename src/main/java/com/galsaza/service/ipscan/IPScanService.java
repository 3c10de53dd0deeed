/*
 * Android service that runs the IP scan while it is alive. onCreate builds two bounded executors
 * and registers IPScanReceiver for the IPSCAN_NOTIFY_DEVICE broadcasts that the tasks send. It
 * then schedules ScanTimerTask every 5 seconds after a 1-second delay and starts ScanThread on the
 * scan executor. The tasks reach back into the package-private fields: ScanResultTask replaces
 * scanResults, ScanThread polls scanning, and both executors carry the work they queue. onDestroy
 * unregisters the receiver, cancels the timer and clears the flag.
 */
package com.galsaza.service.ipscan;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;

import com.galsaza.service.ipscan.model.IpScanDevice;
import com.galsaza.service.ipscan.receiver.IPScanReceiver;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class IPScanService extends Service {
	final private String logTag = "MUZO-UI";
	private Timer scanTimer = null;
	private IPScanReceiver ipScanReceiver = null;
	/**
	 * Replaced on every ScanResultTask run by the list read from the cache file, and then pruned
	 * in place.
	 */
	List< IpScanDevice> scanResults = new ArrayList<IpScanDevice>();
	/**
	 * ScanThread checks this at the top of each pass, so after onDestroy the loop ends once its
	 * current pass finishes.
	 */
	boolean scanning = true;
	final private int port = 8819;
	Executor notifyExecutor;
	Executor scanExecutor;

	@Override
	public void onCreate() {
		
		
		super.onCreate();

		Log.i(logTag, "Scan Service onCreate...");
		
		notifyExecutor = createExecutor();
		scanExecutor = createExecutor();
		
		ipScanReceiver = new IPScanReceiver();
		// The receiver is registered before the timer and the scan thread start, so broadcasts
		// from the first tasks have a receiver.
		registerReceiver(ipScanReceiver, new IntentFilter("IPSCAN_NOTIFY_DEVICE"));
		
		scanTimer = new Timer();
		scanTimer.schedule(new ScanTimerTask(this), 1000, 1000 * 5);
		
		scanning = true;
		scanExecutor.execute(new ScanThread(this));
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();

		if (ipScanReceiver != null) {
			unregisterReceiver(ipScanReceiver);
		}
		
		Log.i(logTag, "Scan Service onDestroy...");
        
		if (scanTimer != null) {
			scanTimer.cancel();
        }
		
        scanning = false;
	}

	@Override
	public IBinder onBind(Intent intent) {
		// The service is only started, never bound: returning null refuses every bind request.
		return null;
	}
	
	private Executor createExecutor() {
        // Each executor gets its own 512-slot queue. When a queue is full, the trim policy drops
        // queued work instead of throwing RejectedExecutionException.
        final ThreadPoolExecutor tpe = new IpScanExecutor(this, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(512));
        tpe.setRejectedExecutionHandler(new QueueTrimRejectionPolicy(this));
        return tpe;
	}
}
