/*
 * Handles results from the scanner that BleConnector.startScan starts on Lollipop and later, with
 * the same check as the legacy callback: a non-empty device name and a brand name, parsed from the
 * raw scan record bytes, that contains "linkplay". Matching devices are wrapped with their RSSI
 * and record bytes and handed to the scan listener.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.bluetooth;

import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.text.TextUtils;
import android.util.Log;

import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.ble.model.BleDevice;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.bluetooth.util.PayloadUtils;

import java.util.List;

final class ScanResultCallback extends ScanCallback {
    final BleConnector connector;

    ScanResultCallback(BleConnector connector) {
        this.connector = connector;
    }

    @Override
    public final void onBatchScanResults(List<ScanResult> results) {
        super.onBatchScanResults(results);
        // Batch results are only logged and never reach the scan listener.
        for (ScanResult result : results) {
            Log.i("MUZO-UI", "onBatchScanResults: " + result.getDevice().getName());
        }
    }

    @Override
    public final void onScanFailed(int errorCode) {
        // A scan failure is not reported; the scanning flag stays set until ScanTimeoutTask clears
        // it.
        super.onScanFailed(errorCode);
    }

    @Override
    public final void onScanResult(int callbackType, ScanResult result) {
        super.onScanResult(callbackType, result);
        String brandname = PayloadUtils.parseBrandName(result.getScanRecord().getBytes());
        Log.i("MUZO-UI", "WOCAO-BRANDNAME: " + brandname + result.getDevice().getName());
        if (!TextUtils.isEmpty(result.getDevice().getName()) && brandname.contains("linkplay")
                && connector.scanListener != null) {
            BleDevice device = new BleDevice(result.getDevice(), result.getRssi(), result.getScanRecord().getBytes(), brandname);
            connector.scanListener.onDeviceFound(device);
        }
    }
}
