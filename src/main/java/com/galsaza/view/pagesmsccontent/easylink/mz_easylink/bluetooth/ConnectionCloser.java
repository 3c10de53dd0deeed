/*
 * Disconnects and closes the current GATT and clears the handle, doing nothing if none is open; it
 * leaves the connected flag unchanged.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.bluetooth;

import android.util.Log;

final class ConnectionCloser implements Runnable {
    final BleConnector connector;

    ConnectionCloser(BleConnector connector) {
        this.connector = connector;
    }

    @Override
    public final void run() {
        if (connector.gatt != null) {
            connector.gatt.disconnect();
            connector.gatt.close();
            connector.gatt = null;
            Log.e("MUZO-UI", "关闭连接...");
        }
    }
}
