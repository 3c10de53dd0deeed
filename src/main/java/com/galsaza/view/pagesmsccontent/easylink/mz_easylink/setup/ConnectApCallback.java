/*
 * Receives the reply to the connect request sent from NetworkConfigFragment. On success it posts
 * StartTimerRunnable 3 s later on the fragment's uiHandler. On error it runs SetupFailedRunnable
 * on the UI thread through the fragment's cached activity.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.ApScanItem;
import com.galsaza.utils.HexUtils;
import com.ixbenix.util.DebugLog;

final class ConnectApCallback extends StringResponseHandler {
    final NetworkConfigFragment fragment;
    final ApScanItem device;
    /**
     * Holds the third constructor argument, which NetworkConfigFragment fills with the Wi-Fi
     * password; StartTimerRunnable passes it on as the poll task's password.
     */
    final String ssid;

    ConnectApCallback(NetworkConfigFragment fragment, ApScanItem apScanItem, String str) {
        this.fragment = fragment;
        this.device = apScanItem;
        this.ssid = str;
    }

    @Override
    public final void onText(String result) {
        DebugLog.logDeasylink("connectAp 设备连接路由器成功");
        DebugLog.logDeasylink("通知app连接路由器");
        String connectTipsForScan = HexUtils.decodeHexString(this.device.ssid);
        String str = WAApplication.instance.getString(R.string.wifi_switch_to_start) + "\n" + connectTipsForScan + ", " + WAApplication.instance.getString(R.string.wifi_switch_to_end);
        // The poll starts 3 s after this reply and its first tick comes 3 s after that, so about 6
        // s pass before the phone is first checked.
        this.fragment.uiHandler.postDelayed(new StartTimerRunnable(this), 3000);
    }

    @Override
    public final void onError(Throwable e) {
        DebugLog.logDeasylink("connectAp 设备连接路由器失败");
        this.fragment.activity.runOnUiThread(new SetupFailedRunnable(this));
    }
}
