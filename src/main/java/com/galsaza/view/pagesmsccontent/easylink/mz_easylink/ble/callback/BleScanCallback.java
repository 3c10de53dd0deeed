package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.ble.callback;

import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.ble.model.BleDevice;

/**
 * Results of one BLE scan: each speaker found, then the end of the scan.
 */
public interface BleScanCallback {
	void onDeviceFound(BleDevice device);

	void onScanFinished();
}
