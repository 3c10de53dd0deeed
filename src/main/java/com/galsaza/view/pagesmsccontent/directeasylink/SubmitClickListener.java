/*
 * Validates the setup form before moving on. It rejects a press within 3000 ms of the last
 * accepted one, and it requires Wi-Fi to be enabled with a connected BSSID that is not a
 * placeholder. The entered SSID must be empty or equal to the phone's current SSID. If every check
 * passes, it calls openChooseWifi with the trimmed SSID and password. Otherwise it shows a toast
 * and stays on the screen.
 */
package com.galsaza.view.pagesmsccontent.directeasylink;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.View;
import android.widget.Toast;

import com.wiimusoftapsdklibrary.SsidFormatter;

import java.util.Date;

final class SubmitClickListener implements View.OnClickListener {

    SubmitClickListener(InputPwdActivity activity) {
        super();
        this.activity = activity;
    }

    private final InputPwdActivity activity;

    @Override
    public final void onClick(final View view) {

        String tempSsid = activity.ssidInput.getText().toString().trim();
        String tempPwd = activity.passwordInput.getText().toString().trim();

        Date now = new Date(System.currentTimeMillis());
        // Example: with the last accepted press at 10000 ms, a press at 12500 ms gives 2500 and is
        // rejected. lastSubmitTime is not updated, so the window is measured from the last
        // accepted press.
        long distance = now.getTime() - activity.lastSubmitTime.getTime();

        if (distance < 3000) {
            Toast.makeText(activity.context, "错误，按键太快，请这轮结束后再试", Toast.LENGTH_LONG).show();
            return;
        }

        // Stamped before the Wi-Fi checks, so a press that then fails them still starts a new 3000
        // ms window.
        activity.lastSubmitTime = new Date(System.currentTimeMillis());

        WifiManager wifiManager = (WifiManager) (activity.context.getSystemService(Context.WIFI_SERVICE));
        if (wifiManager == null)
            return;

        if (wifiManager.getWifiState() != WifiManager.WIFI_STATE_ENABLED) {
            Toast.makeText(activity.context, "错误，请打开Wifi", Toast.LENGTH_LONG).show();
            return;
        }

        String phoneBssid = SsidFormatter.getConnectedBssid(activity.context);
        // A null BSSID or the platform placeholder BSSIDs are treated as no usable network.
        if (phoneBssid == null || "00:00:00:00:00:00".equals(phoneBssid)
                || "02:00:00:00:00:00".equals(phoneBssid)) {
            Toast.makeText(activity.context, "错误，当前手机所在网络不正确", Toast.LENGTH_LONG).show();
        } else {
            // The typed SSID is compared with the phone's SSID after SsidFormatter.formatSsid, not
            // with the raw value.
            String ssidMainStr = SsidFormatter.formatSsid(wifiManager.getConnectionInfo().getSSID());

            if (tempSsid.isEmpty() || tempSsid.equals(ssidMainStr)) {
                // The stored ssid is the untrimmed field text, while the value passed on is the
                // trimmed copy.
                activity.ssid = activity.ssidInput.getText().toString();
                activity.openChooseWifi(tempSsid, tempPwd, activity.context);
            } else {
                Toast.makeText(activity.context, "错误，输入的SSID与Wifi当前所在的SSID不一致，请保持一致，或者为空", Toast.LENGTH_LONG).show();
            }
        }
    }
}
