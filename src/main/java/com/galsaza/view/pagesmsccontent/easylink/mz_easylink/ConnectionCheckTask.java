/*
 * Timer task that watches for the device to come back on the network after configuration. Each run
 * first checks a 40-second limit measured from startTime; past it, the task cancels
 * fragment.ipTimer and posts a retry. Otherwise it looks up the device by fragment.deviceUdn and,
 * when its ip equals deviceId, cancels the timer, hides the wait message and posts link success.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.UpnpDeviceManager;
import com.ixbenix.util.DebugLog;

import java.util.TimerTask;

final class ConnectionCheckTask extends TimerTask
{
    final WifiPasswordFragment fragment;
    /**
     * Wall-clock milliseconds taken when polling began; the timeout is measured from here.
     */
    final long startTime;
    /**
     * Matched against the found device's ip field, not against its udn.
     */
    final String deviceId;

    ConnectionCheckTask(WifiPasswordFragment fragment, long startTime, String deviceId) {
        this.fragment = fragment;
        this.startTime = startTime;
        this.deviceId = deviceId;
    }

    @Override
    public final void run()
    {
        // Example: 40001 ms elapsed exceeds 40000 and times out, while exactly 40000 ms still
        // polls once more.
        if (System.currentTimeMillis() - startTime > 40000L)
        {
            DebugLog.logDeasylink("MAX_CHECKING_DURATION  \u8d85\u65f6");
            if (fragment.ipTimer != null)
            {
                fragment.ipTimer.cancel();
            }
            // Returns at once, so no further device search is requested after a timeout.
            WifiPasswordFragment.postRetry(fragment);
            return;
        }
        String tempS;
        String tempS1;
        DeviceItem deviceItem = UpnpDeviceManager.getInstance().getDevice(fragment.deviceUdn);
        DebugLog.log("d is null");
        if (null != deviceItem)
        {
            tempS = deviceItem.ip;
            tempS1 = deviceId;
            if (tempS.equals(tempS1))
            {
                DebugLog.log((new StringBuilder("connected  ")).append(deviceItem.ssid).toString());
                DebugLog.logDeasylink((new StringBuilder("\u8bbe\u5907\u4e0a\u7ebf\u4e86 connected  ")).append(deviceItem.ssid).toString());
                if (fragment.ipTimer != null)
                {
                    fragment.ipTimer.cancel();
                }
                WAApplication.instance.showMessageOnUi(fragment.getActivity(),false,null);
                WifiPasswordFragment.postLinkSuccess(fragment, deviceItem);
            }
        }
        // Requests a fresh device search on every run that did not time out, including the run
        // that just reported success.
        WAApplication.instance.serviceDispatcher.searchDevices();
    }
}
