package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.ble.connect;

import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.ble.model.BleDevice;

/**
 * Results of handing the Wi-Fi network to a speaker over BLE.
 */
public interface ConnectListener {
	void onFailed();

	void onConnected(BleDevice device);

	void onTimeout();

	void onSuccess(BleDevice device);
}
