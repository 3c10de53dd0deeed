package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.ble.model;

import android.bluetooth.BluetoothDevice;

/**
 * One speaker seen by the BLE scan, with its signal strength and advertisement record; selected
 * marks the row the user picked.
 */
public class BleDevice {
	private final BluetoothDevice bluetoothDevice;
	private final int rssi;
	private final byte[] scanRecord;
	private boolean selected = false;
	private String brandName;
	/**
	 * What the speaker replied over BLE. The reply format is not in the app's code, so nothing
	 * fills it and it stays null.
	 */
	private String data;

	public BleDevice(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord) {
		this.bluetoothDevice = bluetoothDevice;
		this.rssi = rssi;
		this.scanRecord = scanRecord;
	}

	public BleDevice(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord, String brandName) {
		this(bluetoothDevice, rssi, scanRecord);
		this.brandName = brandName;
	}

	public String getData() {
		return data;
	}

	public BluetoothDevice getBluetoothDevice() {
		return bluetoothDevice;
	}

	public int getRssi() {
		return rssi;
	}

	public byte[] getScanRecord() {
		return scanRecord;
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}
}
