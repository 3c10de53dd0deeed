/*
 * Runs on the fragment's handler once WifiSwitchTask sees the phone on the target SSID and the
 * device by its id. It hides the progress message, records the network and device on
 * LinkDeviceAddActivity, and cancels the WifiSwitchTask timer. It then chooses the next screen
 * from RuntimeConfig.alexaLoginCheck, the device's Alexa version and whether the device still
 * needs a name. The choices are alias setting, an Alexa login check, or a device-added
 * notification followed by finishing.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.model.event2.EventNotifier;
import com.galsaza.view.pagesdevcenter.AliasSettingActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;

import config.RuntimeConfig;

final class DeviceFoundRunnable implements Runnable {
    final WifiSwitchTask task;
    final DeviceItem device;

    DeviceFoundRunnable(WifiSwitchTask task, DeviceItem device) {
        this.task = task;
        this.device = device;
    }

    @Override
    public final void run() {
        Log.i("MUZO-UI", "FragEasySpeakerWirelesses device = " + device.ssid);
        WAApplication.instance.showMessageOnUi(task.fragment.getActivity(), false, null);

        // Every later step needs a LinkDeviceAddActivity host; a detached fragment or a different
        // host only gets the message dismissed.
        if (task.fragment.getActivity() != null && task.fragment.getActivity() instanceof LinkDeviceAddActivity) {
            LinkDeviceAddActivity activity = (LinkDeviceAddActivity) task.fragment.getActivity();
            activity.setNetworkName(task.password);
            activity.setSelectedDevice(device);

            // Cancelling the shared Timer stops further WifiSwitchTask runs, so no further copies
            // of this runnable are posted.
            task.timer.cancel();

            DeviceItem current = WAApplication.instance.selectedDevice;
            // True only when the Alexa login check is configured and the selected device reports a
            // non-empty alexaVersion; current must be non-null here.
            boolean needsAlias = RuntimeConfig.alexaLoginCheck
                    && !TextUtils.isEmpty(current.devStatus.alexaVersion);

            if (needsAlias) {
                // A name equal to the SSID, or blank, marks the device as unnamed. Alias setting
                // is then started for a result with request code 1 and the fromWPS extra;
                // otherwise the Alexa login is checked.
                if (current.ssid.equals(current.name) || current.name.trim().length() == 0) {
                    // Show alias setting
                    Intent aliasIntent = new Intent(task.fragment.getActivity(), AliasSettingActivity.class);
                    aliasIntent.putExtra("fromWPS", "fromWPS");
                    task.fragment.startActivityForResult(aliasIntent, 1);
                } else {
                    LinkNetworkFragment.checkAlexaLogin(task.fragment, current);
                }
            } else {
                // Without the Alexa check, the activity finishes right after alias setting is
                // started, so no result from it is awaited here.
                if (current.ssid.equals(current.name) || current.name.trim().length() == 0) {
                    // Show alias setting, then finish
                    task.fragment.startActivity(new Intent(task.fragment.getActivity(), AliasSettingActivity.class));
                    task.fragment.getActivity().finish();
                } else {
                    // Direct finish
                    EventNotifier.getInstance().notifyDeviceAdded();
                    task.fragment.getActivity().finish();
                }
            }
        }
    }
}
