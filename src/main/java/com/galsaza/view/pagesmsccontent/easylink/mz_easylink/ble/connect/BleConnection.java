package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.ble.connect;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.Looper;

/**
 * Not available: the speaker's BLE Wi-Fi payload format is not in the app's code, so every connection reports onFailed.
 */
public class BleConnection {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private ConnectListener listener;
	private final Runnable failTask = new Runnable() {
		@Override
		public void run() {
			ConnectListener l = listener;
			listener = null;
			if (l != null) {
				l.onFailed();
			}
		}
	};

	public void connect(BluetoothDevice device, String ssid, String password, ConnectListener listener) {
		this.listener = listener;
		handler.removeCallbacks(failTask);
		handler.post(failTask);
	}

	public void stopConnecting() {
		handler.removeCallbacks(failTask);
		listener = null;
	}
}
