/*
 * Runs 3 seconds after startWifiScan and either starts a scan or, with Wi-Fi switched off, sends
 * the activity to the no-device step. The receiver is registered only after startScan and only if
 * it is not already registered. wifiManager is stored on the fragment first because
 * ScanResultReceiver reads results through it.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;

/**
 * Initiates a WiFi scan.
 */
final class ScanStartRunnable implements Runnable
{
    final DirectSelectDeviceFragment owner;

    ScanStartRunnable(DirectSelectDeviceFragment owner)
    {
        this.owner = owner;
    }

    @Override
    public final void run()
    {
        boolean enabled = ((WifiManager) WAApplication.instance.getSystemService(Context.WIFI_SERVICE)).isWifiEnabled();
        if (!enabled)
        {
            WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
            // No scan is started for this attempt, so the wait message is hidden here and any
            // earlier registration is dropped.
            if (owner.receiverRegistered)
            {
                owner.receiverRegistered = false;
                owner.getActivity().unregisterReceiver(owner.scanReceiver);
            }
            final LinkDeviceAddActivity activity = (LinkDeviceAddActivity) owner.getActivity();
            activity.showStep(LinkStep.LINK_DIRECT_NO_DEVICE);
        }
        else
        {
            owner.wifiManager = (WifiManager) WAApplication.instance.getSystemService(Context.WIFI_SERVICE);
            owner.wifiManager.startScan();
            if (!owner.receiverRegistered)
            {
                owner.receiverRegistered = true;
                owner.getActivity().registerReceiver(owner.scanReceiver, owner.scanFilter);
            }
        }
    }
}
