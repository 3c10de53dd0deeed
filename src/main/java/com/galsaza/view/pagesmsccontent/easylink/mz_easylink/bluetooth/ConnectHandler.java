/*
 * Runs the numbered steps of the scan and provisioning flow on the connector's looper: 1 reports
 * the scan timeout, 2 asks for a larger MTU and arms a fallback timer, and 3 writes the Wi-Fi
 * settings.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.bluetooth;

import android.bluetooth.BluetoothGattCharacteristic;
import android.os.Handler;
import android.os.Message;

import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.bluetooth.util.PayloadUtils;

final class ConnectHandler extends Handler {
    final BleConnector connector;

    ConnectHandler(BleConnector connector) {
        this.connector = connector;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1: {
                // 扫描超时结束
                if (connector.scanListener != null) {
                    connector.scanListener.onScanFinished();
                }
                break;
            }
            case 2: {
                // 请求MTU，3秒内未协商成功则直接发送
                if (connector.gatt != null) {
                    connector.gatt.requestMtu(200);
                }
                // Whether the MTU exchange succeeds or not, ServiceTimeoutTask fires 3000 ms later
                // and sends message 3 if mtuNegotiated is still false.
                connector.handler.postDelayed(new ServiceTimeoutTask(connector), 3000);
                break;
            }
            case 3: {
                // 发送WIFI设置参数
                if (connector.gatt != null) {
                    String params = PayloadUtils.buildWifiConfig(connector.ssid, connector.password);
                    // In the usual chain, characteristic was set by onServicesDiscovered before it
                    // sent message 2; getBytes uses the platform default charset, UTF-8 on
                    // Android.
                    connector.gatt.setCharacteristicNotification(connector.characteristic,
                            true);
                    connector.characteristic.setValue(params.getBytes());
                    connector.characteristic.setWriteType(BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT);
                    connector.gatt.writeCharacteristic(connector.characteristic);
                } else {
                    // A null gatt, for example after a closer has run, becomes onConfigFailed
                    // instead of a write.
                    if (connector.connectListener != null) {
                        connector.connectListener.onConfigFailed();
                    }
                }
                break;
            }
        }
    }
}
