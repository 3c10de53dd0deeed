/*
 * Opens the screen that shows the configured device, passing it the two strings given at
 * construction.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.mz_easylink.LinkConfigNetworkFragment;

final class ShowDeviceRunnable implements Runnable {
    final LinkConfigFragment outer;

    /**
     * 显示设备配置结果
     */
    public final void run() {
        LinkConfigNetworkFragment fragment = new LinkConfigNetworkFragment();
        // The constructor takes ssid before password; ssid becomes the next fragment's device name
        // and password its device uuid.
        fragment.setDeviceName(ssid);
        fragment.setDeviceUuid(password);

        ((LinkDeviceAddActivity) outer.getActivity()).showFragment(fragment, true);
    }

    final String password;
    final String ssid;

    ShowDeviceRunnable(LinkConfigFragment fragment, String ssid, String password) {
        this.outer = fragment;
        this.ssid = ssid;
        this.password = password;
    }
}
