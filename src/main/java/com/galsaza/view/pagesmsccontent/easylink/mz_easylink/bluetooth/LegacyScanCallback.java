/*
 * Handles scan results from the pre-Lollipop scan API. Each record is parsed for a brand name, and
 * the device goes to the scan listener as a BleDevice only when it has a non-empty name and the
 * brand contains "linkplay", matched case-sensitively. Results are dropped while no listener is
 * set.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;
import android.util.Log;

import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.ble.model.BleDevice;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.bluetooth.util.PayloadUtils;

final class LegacyScanCallback implements BluetoothAdapter.LeScanCallback {
    final BleConnector connector;

    LegacyScanCallback(BleConnector connector) {
        this.connector = connector;
    }

    @Override
    public final void onLeScan(BluetoothDevice device, int rssi, byte[] scanRecord) {
        Log.i("MUZO-UI", "发现设备：" + device.getName());
        String brandname = PayloadUtils.parseBrandName(scanRecord);
        if (!TextUtils.isEmpty(device.getName()) && brandname.contains("linkplay")
                && connector.scanListener != null) {
            BleDevice d = new BleDevice(device, rssi, scanRecord, brandname);
            connector.scanListener.onDeviceFound(d);
        }
    }
}
