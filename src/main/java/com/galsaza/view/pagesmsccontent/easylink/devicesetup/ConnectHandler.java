/*
 * Runs the join step on the UI thread as a chain of delayed messages that reschedule themselves.
 * connectDevice and DeviceSelectListener start the chain. Polling ends either in WifiWaitThread,
 * which looks for the device once Wi-Fi is up, or in a timed rescan. The retry counter and loading
 * dialog it resets belong to the owning fragment, which shares them with those callers.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.utils.WifiIpUtils;
import com.galsaza.utils.WifiNetworkUtils;
import com.galsaza.view.alarm.TextUtils2;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;

/**
 * Handles device connect messages.
 */
final class ConnectHandler extends Handler
{
    final DirectSelectDeviceFragment owner;

    ConnectHandler(DirectSelectDeviceFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message msg)
    {
        super.handleMessage(msg);
        // 1: poll until joined to the device network, 2: joined, 3: reset and hide the dialog, 4: scan again
        switch(msg.what)
        {
            case 1:
                owner.retryCount++;
                // The counter starts at 1 and is bumped before the test, so the 14th poll reaches
                // 15: that allows 13 SSID checks, about 14 seconds after connectDevice, before
                // giving up.
                if (owner.retryCount >= 15)
                {
                    // Reset here so a later attempt counts afresh; message 4 follows 3 seconds
                    // later and restarts the scan.
                    owner.retryCount = 1;
                    WAApplication.instance.showToast(owner.getActivity(), owner.resources.getString(R.string.WiFi_connect_fail_please_try_again));
                    sendEmptyMessageDelayed(4, 3000);
                    owner.wifiSettingsButton.setVisibility(View.GONE);
                    break;
                }
                String currentSsid = WifiNetworkUtils.getSsid();
                // The wanted network is the static scan result that DeviceSelectListener stored;
                // on a match, message 2 checks the connection 5 seconds later.
                if (!TextUtils2.isEmpty(currentSsid) && LinkDeviceAddActivity.scanResult.SSID.equals(currentSsid))
                {
                    sendEmptyMessageDelayed(2, 5000);
                    break;
                }
                sendEmptyMessageDelayed(1, 1000);
                break;
            case 2:
                boolean connected = WifiNetworkUtils.isWifiConnected();
                if (connected)
                {
                    // Once on the device's network, the gateway address is taken as the device's
                    // IP. The current SSID, without quotes, becomes its name and the linkSsid that
                    // WifiWaitThread matches against.
                    WAApplication.instance.selectedDevice = new DeviceItem();
                    String ip = WifiIpUtils.getGatewayAddress(owner.getActivity());
                    WAApplication.instance.selectedDevice.ip = ip;
                    WifiManager wifiManager = (WifiManager) WAApplication.instance.getSystemService(Context.WIFI_SERVICE);
                    String ssid = WAApplication.stripQuotes(wifiManager.getConnectionInfo().getSSID());
                    WAApplication.instance.selectedDevice.ssid = ssid;
                    WAApplication.instance.selectedDevice.name = ssid;
                    LinkDeviceAddActivity.linkSsid = ssid;
                    LinkDeviceAddActivity.linkPassword = ssid;
                    WifiWaitThread wifiWaitThread = new WifiWaitThread(owner);
                    wifiWaitThread.start();
                }
                else
                    owner.handler.sendEmptyMessageDelayed(1, 1000);
                break;
            case 3:
                owner.retryCount = 1;
                if (owner.loadingDialog != null && owner.loadingDialog.isShowing())
                    owner.loadingDialog.dismiss();
                break;
            case 4:
                // Resets the counter and dismisses the dialog before the new scan starts.
                sendEmptyMessage(3);
                owner.startWifiScan();
                break;
        }
    }
}
