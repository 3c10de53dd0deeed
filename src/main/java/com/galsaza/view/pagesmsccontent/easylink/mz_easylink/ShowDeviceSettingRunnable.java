/*
 * Switches the LinkDeviceAddActivity back to the device setting step. WifiConnectTask posts it to
 * the fragment's handler when its 45 second connect window runs out. The cast requires the
 * fragment to still be attached to a LinkDeviceAddActivity.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;

final class ShowDeviceSettingRunnable implements Runnable {
    final WifiConnectTask parent;

    ShowDeviceSettingRunnable(WifiConnectTask wifiConnectTask) {
        this.parent = wifiConnectTask;
    }

    @Override
    public final void run() {
        LinkDeviceAddActivity linkDeviceAddActivity = (LinkDeviceAddActivity) this.parent.fragment.getActivity();
        linkDeviceAddActivity.showStep(LinkStep.LINK_DEVICES_SETTING);
    }
}
