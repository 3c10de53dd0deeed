/*
 * Posted by WifiSwitchTask once its 45-second limit has passed. It tries once more to join the
 * target network, shows a please-wait message, and schedules ProgressDismissRunnable ten seconds
 * later to restart the switch.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.wiimusoftapsdklibrary.SsidFormatter;

final class WifiConfigApplyRunnable implements Runnable {
    final WifiSwitchTask task;

    WifiConfigApplyRunnable(WifiSwitchTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        // A saved configuration for the SSID is reconnected directly. Otherwise one is created
        // from the scan result's security type and the password, and nothing happens if the SSID
        // is not in the scan.
        WifiConfiguration existing = SsidFormatter.findConfiguration(WAApplication.instance, task.ssid);
        if (existing != null) {
            task.wifiHelper.reconnectWith(existing);
        } else {
            ScanResult sr = task.fragment.networkHelper.findScanResult(task.ssid);
            if (sr != null) {
                int securityType = SsidFormatter.getSecurityType(sr);
                WifiConfiguration created = task.wifiHelper.createConfiguration(task.ssid, task.password, securityType);
                task.wifiHelper.addAndEnableNetwork(created);
            }
        }

        WAApplication.instance.showMessageOnUi(task.fragment.getActivity(), true,
                task.fragment.getString(R.string.Please_wait));
        // The 10000 ms delay gives the connection time before the message is hidden and the switch
        // starts again.
        task.fragment.uiHandler.postDelayed(new ProgressDismissRunnable(this), 10000L);
    }
}
