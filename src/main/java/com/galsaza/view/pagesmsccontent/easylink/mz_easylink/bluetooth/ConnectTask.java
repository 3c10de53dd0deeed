/*
 * Opens a GATT connection to the stored device with autoConnect false, keeps the handle in
 * connector.gatt, and sends its events to gattCallback.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.bluetooth;

final class ConnectTask implements Runnable {
    final BleConnector connector;

    ConnectTask(BleConnector connector) {
        this.connector = connector;
    }

    @Override
    public final void run() {
        connector.gatt = connector.device.connectGatt(connector.context, false, connector.gattCallback);
    }
}
