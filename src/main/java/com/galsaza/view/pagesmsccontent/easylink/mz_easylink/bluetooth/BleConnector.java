/*
 * Drives Wi-Fi provisioning over Bluetooth LE: startScan looks for advertising devices, and
 * connect opens GATT, finds the configuration characteristic and writes the router SSID and
 * password to it. The package-private fields are shared state that the handler, the Runnable tasks
 * and the callback classes read and write directly. All tasks run on one Handler, so their delays
 * set the order of the steps. Set the listeners first, since callbacks skip a null listener.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.bluetooth;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.Log;

import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.bluetooth.listener.ConnectListener;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.bluetooth.listener.BleScanListener;

import java.util.ArrayList;

/**
 * 蓝牙连接器
 */

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public final class BleConnector {
    private final String logTag = "MUZO-UI";
    BluetoothDevice device;
    Context context;
    BluetoothGatt gatt = null;
    private BluetoothAdapter bluetoothAdapter;
    /**
     * Bound to the Looper of the thread that builds this object, so that thread needs a Looper;
     * every task and message runs there in posting order.
     */
    Handler handler;
    BluetoothGattCharacteristic characteristic = null;
    /**
     * Guards startScan so only one scan and one timeout run at a time. ScanTimeoutTask clears it,
     * and so does startScan when there is no LE scanner; stopScan leaves it set.
     */
    boolean scanning = false;
    /**
     * Set by GattEventCallback on STATE_CONNECTED; while true, connect only stores its arguments
     * and starts nothing.
     */
    boolean connected = false;
    ConnectListener connectListener;
    BleScanListener scanListener;
    String ssid;
    String password;
    /**
     * Counts drops that happen before a connection was made; GattEventCallback gives up once it
     * passes 5.
     */
    int retryCount = 0;
    private final int maxRetries = 5;
    /**
     * Set when the MTU request succeeds, which stops ServiceTimeoutTask from also sending the
     * Wi-Fi settings.
     */
    boolean mtuNegotiated = false;

    public BleConnector(Context context) {
        this.context = context.getApplicationContext();
        // 初始化
        bluetoothManager = (BluetoothManager) this.context
                .getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
        handler = new ConnectHandler(this);
    }

    /**
     * 开始扫描
     */
    public final void startScan() {
        if (!scanning) {
            scanning = true;
            Log.e(logTag, "startScaning ");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The scanner is looked up once and cached; getBluetoothLeScanner returns null
                // when Bluetooth is off, and that case clears the guard so a later call can try
                // again.
                if (leScanner == null) {
                    leScanner = bluetoothAdapter.getBluetoothLeScanner();
                }
                BluetoothLeScanner scanner = leScanner;
                if (scanner == null) {
                    scanning = false;
                    return;
                }
                // An empty filter list lets every advertiser through; the brand check is done in
                // the scan callbacks.
                ArrayList<ScanFilter> filters = new ArrayList<>();
                ScanSettings.Builder builder = new ScanSettings.Builder();
                builder.setScanMode(ScanSettings.SCAN_MODE_LOW_POWER);
                ScanSettings settings = builder.build();
                scanner.startScan(filters, settings, scanCallback);
            } else {
                bluetoothAdapter.startLeScan(legacyScanCallback);
            }
            // 扫描10s后停止
            handler.postDelayed(new ScanTimeoutTask(this), 10 * 1000);
        }
    }

    /**
     * 连接到蓝牙设备
     *
     * @param device   蓝牙设备
     * @param ssid     路由器的SSID
     * @param password 路由器的密码
     */
    public final void connect(BluetoothDevice device, String ssid, String password) {
        this.device = device;
        this.ssid = ssid;
        this.password = password;
        // 连接设备并扫描GATT服务
        if (!connected) {
            // ConnectTask runs 500 ms later on the handler thread; device, ssid and password are
            // stored even when already connected and are read later when the settings are written.
            handler.postDelayed(new ConnectTask(this), 500);
        }
    }

    /**
     * 关闭与蓝牙设备的连接
     */
    public final void disconnect() {
        // Posted rather than run directly, so the close happens after any tasks already queued on
        // the handler.
        handler.post(new ConnectionCloser(this));
    }

    public final void setConnectListener(ConnectListener connectListener) {
        this.connectListener = connectListener;
    }

    public final void setScanListener(BleScanListener scanListener) {
        this.scanListener = scanListener;
    }

    public final void stopScan() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Log.e(logTag, "stopScaning mBluetoothLeScanner: " + leScanner);
            if (leScanner != null) {
                leScanner.stopScan(scanCallback);
            }
        } else {
            bluetoothAdapter.stopLeScan(legacyScanCallback);
        }
    }

    public final void clearScanListener() {
        scanListener = null;
    }

    public final void resetConnection() {
        handler.post(new ConnectionCloser(this));
    }

    private ScanCallback scanCallback = new ScanResultCallback(this);

    private BluetoothAdapter.LeScanCallback legacyScanCallback = new LegacyScanCallback(this);

    private BluetoothLeScanner leScanner;

    BluetoothGattCallback gattCallback = new GattEventCallback(this);

    private BluetoothManager bluetoothManager;
}
