/*
 * Body of one smart-link attempt, run on a new thread by WifiPasswordFragment.startLinking. It
 * replaces the watchdog timer, sends a UPnP search for all targets, records the start time and
 * clears deviceFound. It then gives the static SmartLinkClient one result listener, chosen by
 * RuntimeConfig.alibabaLink, and starts it with the typed password. Results reach the fragment's
 * update through DeviceSetupObservable, and LinkTimerTask ends the attempt if nothing arrives in
 * time.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import config.RuntimeConfig;

import com.androidwiimusdk.library.smartlinkver2.SmartLinkClient;
import com.androidwiimusdk.library.smartlinkver2.SmartLinkState;
import com.androidwiimusdk.library.smartlinkver2.config.mode.LinkMode;
import com.galsaza.app.WAApplication;
import com.ixbenix.util.DebugLog;

import java.util.Timer;

import org.teleal.cling.android.AndroidUpnpService;
import org.teleal.cling.model.message.header.STAllHeader;

final class StartSmartLinkRunnable implements Runnable {
    final WifiPasswordFragment fragment;
    
    StartSmartLinkRunnable(final WifiPasswordFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void run() {
        // A cancelled Timer cannot be scheduled again, so the old one is cancelled and a new one
        // is built below.
        if (this.fragment.linkTimer != null) {
            this.fragment.linkTimer.cancel();
        }
        DebugLog.logDeasylink("开始发 ssdp:easylink");
        AndroidUpnpService upnpService = WAApplication.instance.upnpService;
        // The search is skipped when the UPnP service is not bound.
        if (upnpService != null)
            upnpService.getControlPoint().search(new STAllHeader());
        this.fragment.linkTimer = new Timer();
        // The first run is immediate (delay 0), then one every 1000 ms.
        this.fragment.linkTimer.scheduleAtFixedRate(new LinkTimerTask(this), 0, 1000);
        this.fragment.linkStartTime = System.currentTimeMillis();
        // Cleared so that update handles the first DEVICE_FOUND event of this attempt.
        this.fragment.deviceFound.set(false);
        final String pwd = this.fragment.passwordInput.getText().toString();
        SmartLinkState.reset();
        // With no client, no password is sent, but the watchdog keeps running until the timeout.
        if (WifiPasswordFragment.smartLinkClient != null) {
            if (RuntimeConfig.alibabaLink) {
                // linkMode is a static field, so it is set before start and applies to the shared
                // client.
                SmartLinkClient.linkMode = LinkMode.ALIBABA;
                WifiPasswordFragment.smartLinkClient.setAlibabaListener(new AlibabaLinkListener(this));
            }
            else {
                SmartLinkClient.linkMode = LinkMode.MAINMUZO;
                WifiPasswordFragment.smartLinkClient.setMuzoListener(new MainMuzoLinkListener(this));
            }
            DebugLog.logDeasylink("开始发密码");
            WifiPasswordFragment.smartLinkClient.start(pwd);
        }
    }
}
