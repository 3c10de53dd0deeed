/*
 * Callback that DeviceListAdapter uses to report the BLE device a user tapped.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.ble;

import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.ble.model.BleDevice;

public interface OnDeviceSelectListener {
	public void onDeviceSelected(BleDevice bleDevice);
}
