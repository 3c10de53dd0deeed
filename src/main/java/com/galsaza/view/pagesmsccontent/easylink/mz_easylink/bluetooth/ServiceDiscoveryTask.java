/*
 * Starts service discovery for the given connection on the handler thread; the logged boolean only
 * says whether the request began, and results arrive in onServicesDiscovered.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.util.Log;

final class ServiceDiscoveryTask implements Runnable {
    final GattEventCallback owner;
    final BluetoothGatt gatt;

    ServiceDiscoveryTask(GattEventCallback owner, BluetoothGatt gatt) {
        this.owner = owner;
        this.gatt = gatt;
    }

    @Override
    public final void run() {
        Log.e("MUZO-UI", "启动服务发现:" + gatt.discoverServices());
    }
}
