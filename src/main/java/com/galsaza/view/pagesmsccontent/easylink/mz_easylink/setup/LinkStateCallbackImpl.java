/*
 * Routes the outcome of a Wi-Fi connection attempt back to LinkNetworkFragment. Cancel and failure
 * both call runSwitchStart. Success starts the periodic network switch with the selected device's
 * uuid, LinkDeviceAddActivity.currentDevice and the password stored for its decoded SSID.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceItem;
import com.galsaza.utils.HexUtils;
import com.galsaza.utils.WifiConnectCallback;
import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;

final class LinkStateCallbackImpl implements WifiConnectCallback {
   final LinkNetworkFragment fragment;

    @Override
    public final void onCancel() {
        LinkNetworkFragment.runSwitchStart(this.fragment);
    }

    @Override
    public final void onConnected(DeviceItem device) {
        // Needs both currentDevice and selectedDevice to be non-null; the device argument is not
        // used here.
        LinkNetworkFragment.startWifiSwitch(this.fragment, WAApplication.instance.selectedDevice.uuid, LinkDeviceAddActivity.currentDevice, this.fragment.passwordStore.getValue(HexUtils.decodeHexString(LinkDeviceAddActivity.currentDevice.ssid)));
    }

    @Override
    public final void onFailed() {
        LinkNetworkFragment.runSwitchStart(this.fragment);
    }

   LinkStateCallbackImpl(LinkNetworkFragment fragment) {
      this.fragment = fragment;
   }
}
