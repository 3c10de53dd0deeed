/*
 * Handles the device status reply. On success it decodes the device's essid from hex and requests
 * the selected device's access point list, passing that ssid on to ScanListCallback. On failure it
 * sends message 0 to the fragment's handler and hides the progress message.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import com.galsaza.action.DeviceApi;
import com.galsaza.action.DeviceStatusListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.DeviceProperty;
import com.galsaza.utils.HexUtils;

final class SearchResultCallback implements DeviceStatusListener {
    final LinkDeviceAddFragment fragment;

    SearchResultCallback(LinkDeviceAddFragment linkDeviceAddFragment) {
        this.fragment = linkDeviceAddFragment;
    }

    @Override
    public final void onSuccess(String url, DeviceProperty property) {
        String ssid = HexUtils.decodeHexString(property.essid);
        DeviceApi.getApList(WAApplication.instance.selectedDevice, new ScanListCallback(this, ssid));
    }

    @Override
    public final void onFailure(Throwable e) {
        this.fragment.handler.sendEmptyMessage(0);
        WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
    }
}
