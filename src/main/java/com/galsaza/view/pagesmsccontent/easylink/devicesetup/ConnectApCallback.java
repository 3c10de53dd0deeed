/*
 * Receives the reply to the fragment's request that the device join the router. On success it
 * waits 3 seconds on the fragment's main-looper handler, then StartTimerRunnable begins wifi
 * polling. On failure it switches the activity to the connect-failed step on the UI thread. The
 * ssid field holds the third constructor argument, which the fragment fills with the router
 * password.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import android.util.Log;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.callback.StringResponseHandler;
import com.galsaza.model.ApScanItem;
import com.galsaza.utils.HexUtils;

final class ConnectApCallback extends StringResponseHandler {
    final AlmostDoneFragment fragment;
    final ApScanItem deviceInfo;
    final String ssid;

    ConnectApCallback(AlmostDoneFragment fragment, ApScanItem deviceInfo, String ssid) {
        this.fragment = fragment;
        this.deviceInfo = deviceInfo;
        this.ssid = ssid;
    }

    @Override
    public final void onText(String response) {
        Log.i("MUZO-UI", "connectAp 设备连接路由器成功");
        String decodedSsid = HexUtils.decodeHexString(deviceInfo.ssid);
        new StringBuilder().append(WAApplication.instance.getString(R.string.wifi_switch_to_start)).append("\n").append(decodedSsid).append(", ").append(WAApplication.instance.getString(R.string.wifi_switch_to_end));
        fragment.handler.postDelayed(new StartTimerRunnable(this), 3000);
    }

    @Override
    public final void onError(Throwable e) {
        Log.i("MUZO-UI", "connectAp 设备连接路由器失败");
        fragment.activity.runOnUiThread(new ConnectFailedRunnable(this));
    }
}
