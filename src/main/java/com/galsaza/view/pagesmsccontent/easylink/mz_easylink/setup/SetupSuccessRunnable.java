/*
 * Posted by ApPollTask 1 s after the device is found on the target network. It hands the device to
 * the host activity, stops the poll timer, sets LinkDeviceAddActivity.setupRunning and moves the
 * flow to its next step. Nothing happens unless the host is a LinkDeviceAddActivity.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.util.Log;

import com.galsaza.model.DeviceItem;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;

final class SetupSuccessRunnable implements Runnable {
    final ApPollTask pollTask;
    final DeviceItem device;

    SetupSuccessRunnable(ApPollTask pollTask, DeviceItem device) {
        this.pollTask = pollTask;
        this.device = device;
    }

    @Override
    public final void run() {
        Log.i("MUZO-UI", "FragEasySpeakerWirelesses device = " + this.device.ssid);
        if ((this.pollTask.fragment.getActivity() != null) && this.pollTask.fragment.getActivity() instanceof LinkDeviceAddActivity) {
            ((LinkDeviceAddActivity) this.pollTask.fragment.getActivity()).setNetworkName(this.pollTask.password);
            ((LinkDeviceAddActivity) this.pollTask.fragment.getActivity()).setSelectedDevice(this.device);
            // Cancelling here stops further ticks, which could otherwise post another success
            // while the phone stays connected.
            this.pollTask.fragment.pollTimer.cancel();
            LinkDeviceAddActivity.setupRunning = true;
            Log.i("setupIsFailed", "---setup");
            ((LinkDeviceAddActivity) this.pollTask.fragment.getActivity()).showStep(LinkStep.LINK_DIRECT_FAILED);
            // removeCallbacks matches by identity, so only repeat posts of this same instance are
            // dropped.
            this.pollTask.fragment.uiHandler.removeCallbacks(this);
        }
    }
}
