/*
 * Posted on the fragment's uiHandler by WifiPasswordFragment.postRetry, unless the flow was
 * cancelled, and switches the hosting LinkDeviceAddActivity to the LINK_RETRY step.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;

final class RetryLinkRunnable implements Runnable {
    final WifiPasswordFragment fragment;
    
    RetryLinkRunnable(final WifiPasswordFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void run() {
        ((LinkDeviceAddActivity)this.fragment.getActivity()).showStep(LinkStep.LINK_RETRY);
    }
}
