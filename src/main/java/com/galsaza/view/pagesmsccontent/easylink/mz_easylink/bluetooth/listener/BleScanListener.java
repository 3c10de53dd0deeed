package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.bluetooth.listener;

import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.ble.model.BleDevice;

/**
 * Scan results of BleConnector: each speaker found, then the end of the scan.
 */
public interface BleScanListener {
	void onDeviceFound(BleDevice device);

	void onScanFinished();
}
