/*
 * Checks whether the phone has joined the speaker's access point. It decodes the speaker's hex
 * ssid and asks ApConnector whether the phone is on that network. If not, it shows a message
 * naming the network and posts RetryWifiSwitchRunnable three seconds later, which restarts the
 * access point check. If so, it shows a success toast. Once the fragment is detached the run does
 * nothing, and the retry cycle stops there.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import android.os.Handler;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.ApScanItem;
import com.galsaza.utils.ApConnector;
import com.galsaza.utils.HexUtils;

final class WifiSwitchRunnable implements Runnable {
    final LinkDeviceAddFragment fragment;
    final ApScanItem speaker;
    final String ssid;

    WifiSwitchRunnable(LinkDeviceAddFragment fragment, ApScanItem speaker, String ssid) {
        this.fragment = fragment;
        this.speaker = speaker;
        this.ssid = ssid;
    }

    @Override
    public final void run() {
        if (this.fragment.getActivity() == null) {
            return;
        }
        String plainSsid = HexUtils.decodeHexString(this.speaker.ssid);
        boolean isConnected = ApConnector.isConnectedToSsid(this.fragment.getActivity().getApplication(), plainSsid);
        if (!isConnected) {
            StringBuilder msg = new StringBuilder();
            msg.append(WAApplication.instance.getString(R.string.wifi_switch_to_start)).append("\n");
            msg.append(plainSsid).append(", ");
            msg.append(WAApplication.instance.getString(R.string.wifi_switch_to_end));
            WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), true, msg.toString());

            Handler handler = this.fragment.handler;
            RetryWifiSwitchRunnable retryWifiSwitchRunnable = new RetryWifiSwitchRunnable(this);
            // The retry goes back through the fragment's startApCheck with the selected device's
            // uuid, not through a rerun of this object.
            handler.postDelayed(retryWifiSwitchRunnable, 3000);
        } else {
            WAApplication.instance.showToast(
                    this.fragment.getActivity(),
                    WAApplication.instance.getString(R.string.ap_config_ok)
            );
        }
    }
}
