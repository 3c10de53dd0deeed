/*
 * Runs as a repeating timer task that waits for the just-configured speaker to reappear among the
 * master devices, matched by ssid, and then decides where the user goes next. Each run increments
 * the attempt counter held by the RetryTimer. While the count is under the limit, the run shows a
 * progress message and searches. At the limit, it cancels itself and shows a failure toast. A
 * match replaces the app-wide selected device with the discovered one, then either opens alias
 * setting when the device has no distinct name, or finishes the hosting activity and
 * LinkDeviceAddActivity.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import android.content.Intent;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.ActivityStack;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.service.UpnpDeviceManager;
import com.galsaza.view.pagesdevcenter.AliasSettingActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;

import java.util.TimerTask;

final class AliasCheckTask extends TimerTask {
    /**
     * Supplies the attempt counter, the retry limit and the fragment whose activity hosts the
     * messages and gets finished.
     */
    final RetryTimer timer;

    AliasCheckTask(RetryTimer retryTimer) {
        this.timer = retryTimer;
    }

    @Override
    public final void run() {
        // addAndGet returns the incremented value, so with maxRetries 5, runs 1 to 4 search and
        // the fifth run gives up without searching.
        int sequenceStep = this.timer.attemptCount.addAndGet(1);
        if (sequenceStep < this.timer.maxRetries) {
            String checkingMessage = WAApplication.instance.getString(R.string.ezlink_config_check_alias);
            WAApplication.instance.showMessageOnUi(this.timer.fragment.getActivity(), true, checkingMessage);

            boolean found = false;
            DeviceItem selectedDevice = WAApplication.instance.selectedDevice;
            for (DeviceItem device : UpnpDeviceManager.getInstance().getMasterDevices()) {
                // Both ssids are passed through stripQuotes so quoted and unquoted forms of the
                // same name match, and the first matching master wins. selectedDevice is read
                // before the loop and must be non-null here.
                if (device != null && WAApplication.stripQuotes(device.ssid).equals(WAApplication.stripQuotes(selectedDevice.ssid))) {
                    WAApplication.instance.selectedDevice = device;
                    found = true;
                    break;
                }
            }

            if (!found) {
                // No match yet, so the task stays scheduled and the next tick tries again.
                return;
            }

            // TimerTask.cancel stops only this task from running again; the timer object itself is
            // left as is.
            this.cancel();
            WAApplication.instance.showMessageOnUi(this.timer.fragment.getActivity(), false, null);
            DeviceItem device = WAApplication.instance.selectedDevice;
            // device still has no alias of its own: let the user set one
            if (device != null && (device.ssid.equals(device.name) || device.name.trim().length() == 0)) {
                Intent intent = new Intent((LinkDeviceAddActivity) this.timer.fragment.getActivity(), AliasSettingActivity.class);
                this.timer.fragment.startActivity(intent);
                ((LinkDeviceAddActivity) this.timer.fragment.getActivity()).overridePendingTransition(R.anim.slide_up_in, R.anim.slide_down_out);
                ((LinkDeviceAddActivity) this.timer.fragment.getActivity()).finish();
                // Returning here skips the generic finish below, because the activity has already
                // been finished after starting alias setting.
                return;
            }
        } else {
            this.cancel();
            WAApplication.instance.showMessageOnUi(this.timer.fragment.getActivity(), false, null);
            String message = WAApplication.instance.getString(R.string.ezlink_config_wifi_rollback_failure);
            WAApplication.instance.showToast(this.timer.fragment.getActivity(), message);
        }

        // Reached when a named device was found or the retries ran out; closes the hosting
        // activity and asks ActivityStack to finish LinkDeviceAddActivity.
        this.timer.fragment.getActivity().finish();
        ActivityStack.getInstance();
        ActivityStack.finishActivityOfClass(LinkDeviceAddActivity.class);

    }
}
