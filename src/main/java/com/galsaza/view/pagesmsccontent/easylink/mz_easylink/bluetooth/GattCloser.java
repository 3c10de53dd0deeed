/*
 * Disconnects, closes and clears the current GATT handle when one exists; the retry path uses it
 * before reconnecting or giving up.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.bluetooth;

import android.util.Log;

final class GattCloser implements Runnable {
    final BleConnector connector;

    GattCloser(BleConnector connector) {
        this.connector = connector;
    }

    @Override
    public final void run() {
        if (connector.gatt != null) {
            Log.e("MUZO-UI", "关闭GATT...");
            connector.gatt.disconnect();
            connector.gatt.close();
            connector.gatt = null;
        }
    }
}
