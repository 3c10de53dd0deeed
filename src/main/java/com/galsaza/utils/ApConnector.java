/*
 * Connects the phone's Wi-Fi to a device's access point, chosen by SSID. connectDevice finds the
 * matching scan result and takes one of four paths: report an existing connection at once, join an
 * open network, join with the stored password, or show a password dialog whose callback does the
 * rest. After a connect attempt, a ConnectDelayTask is posted on the handler to run 12 seconds
 * later. It starts a ConnectPollThread, which calls isAlreadyConnected repeatedly and then informs
 * the listener. SSIDs are always compared after WAApplication.stripQuotes.
 */
package com.galsaza.utils;

import android.app.Activity;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.util.Log;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.storage.WifiPasswordStore;
import com.galsaza.utils.wificonfig.SecurityHelper;
import com.galsaza.view.dialog.RepeatPasswordDialog;

import java.util.Iterator;
import java.util.List;

public final class ApConnector {
    Activity activity;
    /**
     * Chooses the path for secured networks: true shows the password dialog, false connects at
     * once with the stored password.
     */
    boolean autoConnect = true;
    volatile boolean connecting = false; // keeps the password dialog from being opened more than once
    /**
     * Built with the no-argument constructor, so delayed tasks run on the looper of the thread
     * that constructs this object.
     */
    Handler handler = new Handler();
    /**
     * Called on the failure, open-network and already-connected paths without a null check, so
     * setListener must come before connectDevice.
     */
    WifiConnectCallback listener;
    private WifiConfigHelper wifiHelper = null;
    WifiManager wifiManager;
    WifiPasswordStore passwordStore;

    public final void connectDevice(final DeviceItem deviceItem) {
        // startScan only requests a scan, so getScanResults returns results already held and may
        // lack an AP that has just appeared.
        this.wifiManager.startScan();
        List<ScanResult> scanResults = this.wifiManager.getScanResults();
        ScanResult scanResult = null;
        if (scanResults != null) {
            Iterator<ScanResult> it = scanResults.iterator();
            while (true) {
                if (it.hasNext()) {
                    ScanResult itemResult = it.next();
                    // The first result whose stripped SSID equals the device's stripped SSID is
                    // used, and any later result with the same name is ignored.
                    if (WAApplication.stripQuotes(itemResult.SSID).equals(WAApplication.stripQuotes(deviceItem.ssid))) {
                        scanResult = itemResult;
                        break;
                    }
                } else {
                    break;
                }
            }
        }
        // No visible AP has that name, so show a toast, clear the on-screen message and report
        // onFailed.
        if (scanResult == null) {
            WAApplication.instance.showToast(this.activity, this.activity.getString(R.string.wifi_switch_forbidden));
            WAApplication.instance.showMessageOnUi(this.activity, false, null);
            this.listener.onFailed();
        } else {
            String type = SecurityHelper.instance.getSecurityType(scanResult);
            Log.i("ap", "makeMobileReconnectDevice---start---has deviceitem--------" + type);
            // A type of "0" or "OPEN" is treated as open: connect with an empty password and code
            // 0, then check the outcome 12 seconds later.
            if (type.equals("0") || type.equals("OPEN")) {
                SecurityHelper.connectWithSecurity(this.activity, this.wifiManager, scanResult, "", 0);
                this.handler.postDelayed(new ConnectDelayTask(this, deviceItem, this.listener), 12000);
                return;
            }
            final String scanSecurity = SecurityHelper.instance.getSecurityType(scanResult);
            final Activity currentActivity = this.activity;
            final WifiConnectCallback callback = this.listener;
            // Already joined to this SSID, so the message is cleared and success is reported
            // without reconnecting.
            if (!isAlreadyConnected(deviceItem)) {
                if (this.autoConnect) {
                    // The dialog opens only while connecting is false. If it is already true, the
                    // call does nothing. The dialog is prefilled with the password stored for the
                    // scanned SSID.
                    if (!this.connecting) {
                        this.connecting = true;
                        String defaultPassword = this.passwordStore.getValue(scanResult.SSID);
                        final RepeatPasswordDialog dialog = new RepeatPasswordDialog(currentActivity, defaultPassword, deviceItem.ssid);
                        dialog.setCallback(new WifiPasswordCallback(this, dialog, currentActivity, deviceItem, scanResult, scanSecurity, callback));
                        dialog.show();
                        return;
                    }
                } else {
                    // The security type string is parsed as SecurityHelper's numeric code. The
                    // password is stored again only if the attempt reports success, and polling is
                    // scheduled either way.
                    String pwd = this.passwordStore.getValue(scanResult.SSID);
                    Log.i("directLink2", "security: " + scanSecurity);
                    boolean isConn = SecurityHelper.connectWithSecurity(currentActivity, this.wifiManager, scanResult, pwd, Integer.parseInt(scanSecurity));
                    System.out.println(isConn);
                    if (isConn) {
                        this.passwordStore.putValue(scanResult.SSID, pwd);
                    }
                    this.handler.postDelayed(new ConnectDelayTask(this, deviceItem, callback), 12000);
                    return;
                }
            } else {
                WAApplication.instance.showMessageOnUi(currentActivity, false, null);
                callback.onConnected(deviceItem);
            }
        }
    }

    public ApConnector(Activity activity) {
        this.activity = activity;
        this.wifiManager = (WifiManager) activity.getSystemService("wifi");
        this.passwordStore = new WifiPasswordStore(activity);
    }

    /**
     * True only when a connection exists, its stripped SSID equals the stripped target, and
     * the Wi-Fi network info reports connected. A missing connection info gives false.
     */
    public static boolean isConnectedToSsid(Application app, String ssid) {
        boolean result = false;
        WifiInfo wi = ((WifiManager) app.getSystemService("wifi")).getConnectionInfo();
        if (wi == null) {
            Log.i("ap", "makeMobileConnectAp---wifi info is null---");
        } else {
            String sWi = WAApplication.stripQuotes(wi.getSSID());
            String sTarget = WAApplication.stripQuotes(ssid);
            NetworkInfo ni = ((ConnectivityManager) app.getSystemService("connectivity")).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (sWi == null || !sWi.equals(sTarget) || ni == null || !ni.isConnected()) {
                result = false;
            } else {
                result = true;
            }
            Log.i("ap", "makeMobileConnectAp---wifi info equals ssid ---" + result + " , " + sWi + " ," + sTarget);
        }
        return result;
    }

    /**
     * Same lookup as in connectDevice: returns the first held result with a matching stripped
     * SSID, or null when there is none or the list is null.
     */
    public final ScanResult findScanResult(String ssid) {
        this.wifiManager.startScan();
        List<ScanResult> scanResults = this.wifiManager.getScanResults();
        if (scanResults != null) {
            Iterator<ScanResult> it = scanResults.iterator();
            while (it.hasNext()) {
                ScanResult sr = it.next();
                if (WAApplication.stripQuotes(sr.SSID).equals(WAApplication.stripQuotes(ssid))) {
                    return sr;
                }
            }
        }
        return null;
    }

    public final void setListener(WifiConnectCallback listener) {
        this.listener = listener;
    }

    public final void setAutoConnect(boolean autoConnect) {
        this.autoConnect = autoConnect;
    }

    /**
     * Same test as isConnectedToSsid, but uses this instance's managers and also gives false when
     * the device SSID strips to null. The poll thread calls it on each iteration.
     */
    public final boolean isAlreadyConnected(DeviceItem device) {
        boolean result = false;
        WifiInfo wi = this.wifiManager.getConnectionInfo();
        if (wi == null) {
            Log.i("ap", "makeMobileConnectAp---wifi info is null---");
        } else {
            String sWi = WAApplication.stripQuotes(wi.getSSID());
            String sD = WAApplication.stripQuotes(device.ssid);
            NetworkInfo ni = ((ConnectivityManager) this.activity.getSystemService("connectivity")).getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (sWi == null || sD == null || !sWi.equals(sD) || ni == null || !ni.isConnected()) {
                result = false;
            } else {
                result = true;
            }
            Log.i("ap", "makeMobileConnectAp---wifi info equals ssid ---" + (ni == null ? null : ni.isConnected()) + "," + result + " , " + sWi + " ," + sD + ", " + (sWi == null ? null : sWi.equals(sD)) + " ," + (sWi == null ? null : sWi.length()) + ">= ? " + (sD == null ? null : sD.length()));
        }
        return result;
    }
}
