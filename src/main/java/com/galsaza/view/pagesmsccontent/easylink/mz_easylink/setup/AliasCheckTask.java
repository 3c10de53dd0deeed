/*
 * Polls the UPnP master device list for a device whose SSID matches the one chosen in the
 * fragment, and runs as a TimerTask whose state lives on a RetryTimer. Each run adds one to the
 * timer's shared attempt counter. When a match is found, it selects that device, cancels itself
 * and finishes the activity, opening alias setting first if the device has no real name. When the
 * counter reaches maxAttempts, it hides the progress message and shows a failure toast instead.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.content.Intent;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.UpnpDeviceManager;
import com.galsaza.view.pagesdevcenter.AliasSettingActivity;

import java.util.Iterator;
import java.util.TimerTask;

final class AliasCheckTask extends TimerTask {
    final RetryTimer timer;

    AliasCheckTask(RetryTimer timer) {
        this.timer = timer;
    }

    @Override
    public final void run() {
        // addAndGet returns the new count, so with maxAttempts 5 the first four runs search and
        // the fifth takes the failure branch; the atomic counter is shared by every task built on
        // the same timer.
        if (timer.attempts.addAndGet(1) < timer.maxAttempts) {
            String msg = WAApplication.instance.getString(R.string.ezlink_config_check_alias);
            WAApplication.instance.showMessageOnUi(timer.fragment.getActivity(), true, msg);

            DeviceItem currentDevice = WAApplication.instance.selectedDevice;
            Iterator<DeviceItem> iterator = UpnpDeviceManager.getInstance().getMasterDevices().iterator();
            boolean found = false;
            while (iterator.hasNext()) {
                DeviceItem device = iterator.next();
                // Null entries are skipped, and the SSIDs on both sides go through stripQuotes
                // before the equals check; the first match wins and ends the loop.
                if (device != null && WAApplication.stripQuotes(device.ssid).equals(
                        WAApplication.stripQuotes(timer.fragment.selectedDevice.ssid))) {
                    WAApplication.instance.selectedDevice = device;
                    found = true;
                    break;
                }
            }

            if (found) {
                // cancel() stops only this task from being run again; the dismiss, alias check and
                // finish below still run once.
                cancel();
                WAApplication.instance.showMessageOnUi(timer.fragment.getActivity(), false, null);

                DeviceItem finalDevice = WAApplication.instance.selectedDevice;
                // A device whose name equals its SSID or is blank counts as unnamed, so alias
                // setting is started before the activity finishes.
                if (finalDevice != null
                        && (finalDevice.ssid.equals(finalDevice.name) || finalDevice.name.trim().length() == 0)) {
                    Intent intent = new Intent(timer.fragment.getActivity(), AliasSettingActivity.class);
                    timer.fragment.startActivity(intent);
                }
                timer.fragment.getActivity().finish();
            }
        } else {
            // The progress message is hidden before the toast so it does not outlive the failed
            // search.
            cancel();
            WAApplication.instance.showMessageOnUi(timer.fragment.getActivity(), false, null);
            String failMsg = WAApplication.instance.getString(R.string.ezlink_config_wifi_rollback_failure);
            WAApplication.instance.showToast(timer.fragment.getActivity(), failMsg);
        }
    }
}
