/*
 * Receives the outcome of ReturnToUiRunnable's reconnect to the device. Each of the three outcomes
 * (connected, cancelled or failed) sets wifiConnected to false and moves the setup activity to the
 * connect-failed step when the fragment still has an activity. They differ only in logging and in
 * whether the flag is cleared before the activity check.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import android.util.Log;

import com.galsaza.model.DeviceItem;
import com.galsaza.utils.WifiConnectCallback;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;

final class SelfConnectListener implements WifiConnectCallback {
    final AlmostDoneFragment fragment;

    SelfConnectListener(AlmostDoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onConnected(DeviceItem di) {
        // In this case a detached fragment leaves the flag unchanged.
        if (this.fragment.getActivity() != null) {
            Log.i("####", "connectSelfHandler  connected: " + di.ssid);
            LinkDeviceAddActivity.wifiConnected = false;
            ((LinkDeviceAddActivity) this.fragment.getActivity()).showStep(LinkStep.LINK_DIRECT_CONNECT_FAILED);
        }
    }

    @Override
    public final void onCancel() {
        LinkDeviceAddActivity.wifiConnected = false;
        if (this.fragment.getActivity() != null) {
            ((LinkDeviceAddActivity) this.fragment.getActivity()).showStep(LinkStep.LINK_DIRECT_CONNECT_FAILED);
        }
    }

    @Override
    public final void onFailed() {
        Log.i("####", "connectSelfHandler  connectRejected");
        LinkDeviceAddActivity.wifiConnected = false;
        if (this.fragment.getActivity() != null) {
            ((LinkDeviceAddActivity) this.fragment.getActivity()).showStep(LinkStep.LINK_DIRECT_CONNECT_FAILED);
        }
    }
}
