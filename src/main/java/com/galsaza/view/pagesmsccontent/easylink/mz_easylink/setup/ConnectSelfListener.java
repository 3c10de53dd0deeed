/*
 * Wi-Fi connect callback that moves LinkDeviceAddActivity to the LINK_DIRECT_FAILED step for every
 * outcome it receives: cancel, connection or failure.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.util.Log;

import com.galsaza.model.DeviceItem;
import com.galsaza.utils.WifiConnectCallback;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;

final class ConnectSelfListener implements WifiConnectCallback {
    final LinkNetworkFragment fragment;

    ConnectSelfListener(LinkNetworkFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The cast requires the fragment to be hosted by LinkDeviceAddActivity; any other host throws
     * ClassCastException.
     */
    @Override
    public final void onCancel() {
        ((LinkDeviceAddActivity) fragment.getActivity()).showStep(LinkStep.LINK_DIRECT_FAILED);
    }

    /**
     * Apart from the log line, this behaves the same as onFailed and shows LINK_DIRECT_FAILED.
     */
    @Override
    public final void onConnected(DeviceItem device) {
        Log.i("####", "connectSelfHandler  connected: " + device.ssid);
        ((LinkDeviceAddActivity) fragment.getActivity()).showStep(LinkStep.LINK_DIRECT_FAILED);
    }

    /**
     * Logs the rejection, then shows the same LINK_DIRECT_FAILED step.
     */
    @Override
    public final void onFailed() {
        Log.i("####", "connectSelfHandler  connectRejected");
        ((LinkDeviceAddActivity) fragment.getActivity()).showStep(LinkStep.LINK_DIRECT_FAILED);
    }
}
