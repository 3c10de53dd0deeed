package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.ble.scanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.ble.callback.BleScanCallback;

/**
 * Scanner for speakers in BLE setup mode. Telling a speaker's advertisement apart needs the
 * speaker's BLE advertisement format, which the app's code does not contain, so a scan finds no
 * speaker: it ends after SCAN_TIME and the setup falls back to Wi-Fi setup.
 */
public class BleScanner {
	static final long SCAN_TIME = 3000L;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private BleScanCallback callback;
	private final Runnable finishTask = new Runnable() {
		@Override
		public void run() {
			BleScanCallback cb = callback;
			callback = null;
			if (cb != null) {
				cb.onScanFinished();
			}
		}
	};

	public BleScanner(Context context) {
	}

	public void startScan(BleScanCallback callback) {
		this.callback = callback;
		handler.removeCallbacks(finishTask);
		handler.postDelayed(finishTask, SCAN_TIME);
	}

	public void stopScan() {
		handler.removeCallbacks(finishTask);
		callback = null;
	}

	public void close() {
		stopScan();
	}
}
