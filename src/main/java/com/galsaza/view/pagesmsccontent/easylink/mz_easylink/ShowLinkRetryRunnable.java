/*
 * Moves the LinkDeviceAddActivity to the retry step. PollDeviceTask posts it when the device has
 * not reappeared within 40 seconds. The call fails if the fragment is no longer attached to that
 * activity.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;

final class ShowLinkRetryRunnable implements Runnable {
    final LinkConfigNetworkFragment fragment;

    ShowLinkRetryRunnable(LinkConfigNetworkFragment linkConfigNetworkFragment) {
        this.fragment = linkConfigNetworkFragment;
    }

    @Override
    public final void run() {
        LinkDeviceAddActivity linkDeviceAddActivity = (LinkDeviceAddActivity) this.fragment.getActivity();
        linkDeviceAddActivity.showStep(LinkStep.LINK_RETRY);
    }
}
