/*
 * Reacts to GATT events for the connector and moves the provisioning flow forward. A connection
 * leads to delayed service discovery; discovery finds the characteristic and enables
 * notifications; an MTU result schedules the Wi-Fi settings write through the handler. Device
 * notifications are parsed and passed to the ConnectListener. A drop before any connection
 * triggers delayed retries up to a limit, while a drop after connecting closes the GATT and
 * reports onDisconnected.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.bluetooth;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.text.TextUtils;
import android.util.Log;

import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.bluetooth.util.PayloadUtils;

import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

final class GattEventCallback extends BluetoothGattCallback {
    final BleConnector connector;

    GattEventCallback(BleConnector connector) {
        this.connector = connector;
    }

    @Override
    public final void onCharacteristicChanged(BluetoothGatt gatt,
                                       BluetoothGattCharacteristic characteristic) {
        // Decoded with the platform default charset, UTF-8 on Android.
        String data = new String(characteristic.getValue());
        Log.e("MUZO-UI", "onCharacteristicChanged, data:" + data);
        // A payload starting with the DHCP-OK prefix goes to onNetworkConfigured; every other
        // payload, including an empty one, goes to onResponse.
        if (!TextUtils.isEmpty(data) && data.startsWith("LP0.1:NETRES:DHCPOK:IP")) {
            if (connector.connectListener != null) {
                connector.connectListener.onNetworkConfigured(PayloadUtils.parseResponse(data));
            }
        } else if (connector.connectListener != null) {
            connector.connectListener.onResponse(PayloadUtils.parseResponse(data));
        }
    }

    @Override
    public final void onCharacteristicRead(BluetoothGatt gatt,
                                    BluetoothGattCharacteristic characteristic, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            Log.e("MUZO-UI",
                    "读取成功" + characteristic.getValue() + " " + new String(characteristic.getValue()));
        }
    }

    @Override
    public final void onCharacteristicWrite(BluetoothGatt gatt,
                                     BluetoothGattCharacteristic characteristic, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            // 写入的内容包含WIFI密码，不记录
            Log.e("MUZO-UI", "写入成功");
        }
    }

    @Override
    public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
        Log.e("MUZO-UI", "onConnectionStateChange status: " + status + " newState: " + newState);
        // Only newState chooses the branch; status is logged but not checked.
        if (newState == BluetoothProfile.STATE_CONNECTED) {
            connector.connected = true;
            // Discovery starts 1 second later on the handler thread instead of inside this
            // callback.
            connector.handler.postDelayed(new ServiceDiscoveryTask(this, gatt), 1000);
            if (connector.connectListener != null) {
            }
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            Log.e("MUZO-UI", "启动服务发现失败，连接已断开");
            try {
                // refresh is found by reflection; if it is absent or connector.gatt is null, the
                // exception is caught and only logged.
                Method refreshGatt = connector.gatt.getClass().getMethod("refresh");
                if (refreshGatt != null) {
                    boolean result = (boolean) refreshGatt.invoke(connector.gatt);
                    Log.e("MUZO-UI", "refreshGatt: " + result);
                }
            } catch (Exception e) {
                Log.e("refreshServices()", "An exception occured while refreshing device");
            }
            // A drop before any successful connection counts as a failed attempt: retryCount goes
            // from 1 to 5 with a RetryTask each time, and the sixth failure (6 > 5) closes the
            // GATT and reports onDisconnected instead.
            if (!connector.connected) {
                connector.retryCount++;
                if (connector.retryCount > 5) {
                    connector.handler.post(new GattCloser(connector));
                    if (connector.connectListener != null) {
                        connector.connectListener.onDisconnected();
                    }
                } else {
                    connector.handler.postDelayed(new RetryTask(this), 1000);
                }
            } else {
                // A drop after a connection clears the flag so a later connect call can start
                // again, and closes the GATT through the handler.
                connector.connected = false;
                connector.resetConnection();
                if (connector.connectListener != null) {
                    connector.connectListener.onDisconnected();
                }
            }
        }
    }

    @Override
    public final void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
        super.onMtuChanged(gatt, mtu, status);
        Log.e("MUZO-UI", "onMtuChanged  , status:" + status + " mtu: " + mtu);
        if (status == BluetoothGatt.GATT_SUCCESS) {
            connector.mtuNegotiated = true;
            // The settings are written 2 seconds after a successful MTU change; the flag keeps
            // ServiceTimeoutTask, if it has not run yet, from sending message 3 too.
            connector.handler.sendEmptyMessageDelayed(3, 2000);
        } else {
            // The flag stays false here, so ServiceTimeoutTask still sends message 3 after this
            // failure report.
            if (connector.connectListener != null) {
                connector.connectListener.onConfigFailed();
            }
        }
    }

    @Override
    public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            Log.e("MUZO-UI", "成功发现服务");
            BluetoothGattService specialService = gatt.getService(UUID
                    .fromString("0000180d-0000-1000-8000-00805f9b34fb"));
            if (specialService != null) {
                connector.characteristic = specialService.getCharacteristic(UUID
                        .fromString("00002a37-0000-1000-8000-00805f9b34fb"));
                // A missing characteristic ends the flow with only a log entry, as a missing
                // service does below; no message is sent and no listener is called.
                if (connector.characteristic == null) {
                    Log.e("MUZO-UI", "The write characteristic is null");
                    return;
                }
                connector.gatt.setCharacteristicNotification(connector.characteristic, true);
                List<BluetoothGattDescriptor> descriptors = connector.characteristic
                        .getDescriptors();
                // Writing ENABLE_NOTIFICATION_VALUE to each descriptor lets the device's replies
                // reach onCharacteristicChanged.
                for (BluetoothGattDescriptor descriptor : descriptors) {
                    descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
                    connector.gatt.writeDescriptor(descriptor);
                }
                // Message 2 follows 3 seconds later to request the MTU.
                connector.handler.sendEmptyMessageDelayed(2, 3000);
            } else {
                Log.e("MUZO-UI", "The special service is null");
            }
        } else {
            Log.e("MUZO-UI", "服务发现失败，错误码为:" + status);
            // Discovery failure is reported as onConfigFailed and no further step is scheduled.
            if (connector.connectListener != null) {
                connector.connectListener.onConfigFailed();
            }
        }
    }
}
