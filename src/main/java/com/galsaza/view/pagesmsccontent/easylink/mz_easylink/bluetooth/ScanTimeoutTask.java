/*
 * Ends a scan 10 seconds after startScan: clears the guard, stops the scanner, and sends message 1
 * for onScanFinished.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.bluetooth;

final class ScanTimeoutTask implements Runnable {
    final BleConnector connector;

    ScanTimeoutTask(BleConnector connector) {
        this.connector = connector;
    }

    @Override
    public final void run() {
        connector.scanning = false;
        connector.stopScan();
        connector.handler.sendEmptyMessage(1);
    }
}
