/*
 * Runs on the UI thread after the join request fails. It clears the activity's static
 * wifiConnected flag and moves the setup activity to the connect-failed step, and it needs the
 * fragment to still be attached.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;

final class ConnectFailedRunnable implements Runnable {
    final ConnectApCallback callback;

    ConnectFailedRunnable(ConnectApCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        LinkDeviceAddActivity.wifiConnected = false;
        ((LinkDeviceAddActivity) this.callback.fragment.getActivity()).showStep(LinkStep.LINK_DIRECT_CONNECT_FAILED);
    }
}
