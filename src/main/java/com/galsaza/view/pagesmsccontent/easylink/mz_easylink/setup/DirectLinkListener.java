package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.util.Log;

import com.galsaza.model.DeviceItem;
import com.galsaza.utils.WifiConnectCallback;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;

/**
 * Every outcome of the direct connect, even onConnected, clears
 * LinkDeviceAddActivity.wifiConnected and shows LINK_DIRECT_FAILED. onConnected and onCancel can
 * come from the connector's poll thread up to 24 s later, after the user has left the page, so
 * they show the step only while the fragment is attached; onFailed comes at once, while it is.
 */
final class DirectLinkListener implements WifiConnectCallback {
    final NetworkConfigFragment fragment;

    DirectLinkListener(NetworkConfigFragment config) {
        this.fragment = config;
    }

    @Override // com.galsaza.utils.WifiConnectCallback
    public void onConnected(DeviceItem connected) {
        Log.i("setupIsFailed", "---connected");
        Log.i("####", "connectSelfHandler  connected: " + connected.ssid);
        LinkDeviceAddActivity.wifiConnected = false;
        if (this.fragment.getActivity() != null)
            ((LinkDeviceAddActivity) this.fragment.getActivity()).showStep(LinkStep.LINK_DIRECT_FAILED);
    }

    @Override // com.galsaza.utils.WifiConnectCallback
    public void onFailed() {
        Log.i("setupIsFailed", "---connectRejected");
        Log.i("####", "connectSelfHandler  connectRejected");
        LinkDeviceAddActivity.wifiConnected = false;
        ((LinkDeviceAddActivity) this.fragment.getActivity()).showStep(LinkStep.LINK_DIRECT_FAILED);
    }

    @Override // com.galsaza.utils.WifiConnectCallback
    public void onCancel() {
        LinkDeviceAddActivity.wifiConnected = false;
        Log.i("setupIsFailed", "---disconnected");
        if (this.fragment.getActivity() != null)
            ((LinkDeviceAddActivity) this.fragment.getActivity()).showStep(LinkStep.LINK_DIRECT_FAILED);
    }
}
