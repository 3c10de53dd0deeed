/*
 * Polls the discovered device list every two seconds after WifiSettingFragment.onStepNext starts
 * it. It stops when a device whose SSID matches LinkDeviceAddActivity.linkSsid appears, or when a
 * 15-second budget runs out. A match becomes WAApplication.instance.selectedDevice and moves the
 * activity to the LINK_SET_CONNECT_NETWORK step. A timeout shows an offline toast instead. Both
 * endings dismiss the message shown when polling began.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.blesetup;

import android.os.Looper;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.UpnpDeviceManager;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;

final class DevicePollThread extends Thread {
    final WifiSettingFragment wifiSettingFragment;
    DevicePollThread(final WifiSettingFragment wifiSettingFragment) {
        this.wifiSettingFragment = wifiSettingFragment;
    }
    boolean finished = false;
    /**
     * Each pass sleeps first and then subtracts pollInterval. Starting from 15000, seven passes
     * scan, leaving 13000, 11000 and so on down to 1000. The eighth pass reaches -1000 and times
     * out, about 16 seconds after start.
     */
    int remainingTimeout = 15000;
    int pollInterval = 2000;
    @Override
    public void run() {
        super.run();
        while (!finished) {
            try {
                sleep(this.pollInterval);
            } catch (final InterruptedException interruptedException) {
                interruptedException.printStackTrace();
            }
            this.remainingTimeout -= this.pollInterval;
            if (this.remainingTimeout <= 0) {
                this.finished = true;
                // Called with false and null, which is the counterpart of the true call that
                // showed the waiting message in onStepNext.
                WAApplication.instance.showMessageOnUi(this.wifiSettingFragment.getActivity(), false, null);
                final String message = WAApplication.instance.getString(R.string.ezlink_config_wifi_offline);
                WAApplication.instance.showToast(this.wifiSettingFragment.getActivity(), message);
                return;
            }
            // Look for a discovered device whose SSID matches the one being linked
            for (final DeviceItem deviceInfo : UpnpDeviceManager.getInstance().getAllDevices()) {
                // Quotes are removed from the device's SSID before comparing, because linkSsid was
                // stored without quotes in WifiSettingFragment.onResume.
                if (WAApplication.stripQuotes(deviceInfo.ssid).equals(LinkDeviceAddActivity.linkSsid)) {
                    WAApplication.instance.selectedDevice = deviceInfo;
                    if (this.wifiSettingFragment.getActivity() == null) {
                        return;
                    }
                    // prepare gives this worker thread a Looper for the UI calls below. The looper
                    // is quit before loop(), so loop() returns at once and the lines after it run.
                    Looper.prepare();
                    WAApplication.instance.showMessageOnUi(this.wifiSettingFragment.getActivity(), false, null);
                    ((LinkDeviceAddActivity)this.wifiSettingFragment.getActivity()).showStep(LinkStep.LINK_SET_CONNECT_NETWORK);
                    Looper.myLooper().quitSafely();
                    Looper.loop();
                    this.finished = true;
                    return;
                }
            }
        }
    }
}
