/*
 * Posted on the UI handler by WifiPasswordFragment.update when RuntimeConfig.showLinkStatus is on;
 * it opens a LinkConfigNetworkFragment for the device just found, carrying the IP and UUID from
 * the device-found event.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;

final class ShowLinkStatusRunnable implements Runnable {
    final WifiPasswordFragment fragment;
    final String ipAddress;
    final String uuid;
    
    ShowLinkStatusRunnable(final WifiPasswordFragment fragment, final String ipAddress, final String uuid) {
        this.fragment = fragment;
        this.ipAddress = ipAddress;
        this.uuid = uuid;
    }
    
    @Override
    public final void run() {
        LinkConfigNetworkFragment statusFragment = new LinkConfigNetworkFragment();
        // setDeviceName receives the IP address, not a device name.
        statusFragment.setDeviceName(this.ipAddress);
        statusFragment.setDeviceUuid(this.uuid);
        ((LinkDeviceAddActivity)this.fragment.getActivity()).showFragment(statusFragment, true);
    }
}
