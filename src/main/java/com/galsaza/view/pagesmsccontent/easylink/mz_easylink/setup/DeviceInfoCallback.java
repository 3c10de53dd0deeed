/*
 * First step of loading the network list: on success it decodes the device's essid, stores it as
 * the fragment's targetSsid and requests the device's AP list, which goes to ScanResultCallback
 * with that SSID.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import com.galsaza.action.DeviceApi;
import com.galsaza.action.DeviceStatusListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceProperty;
import com.galsaza.utils.HexUtils;

final class DeviceInfoCallback implements DeviceStatusListener {
    final LinkNetworkFragment fragment;

    DeviceInfoCallback(LinkNetworkFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(String category, DeviceProperty property) {
        String ssid = HexUtils.decodeHexString(property.essid);
        fragment.targetSsid = ssid;
        DeviceApi.getApList(WAApplication.instance.selectedDevice, new ScanResultCallback(this, ssid));
    }

    @Override
    public final void onFailure(Throwable error) {
        // Message 0 is sent only while the handler exists and the fragment is attached; the
        // progress message is hidden either way.
        if (fragment.uiHandler != null && fragment.getActivity() != null) {
            fragment.uiHandler.sendEmptyMessage(0);
        }
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    }
}
