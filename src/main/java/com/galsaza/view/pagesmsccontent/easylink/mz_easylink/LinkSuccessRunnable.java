/*
 * Runs on the fragment's uiHandler, posted by WifiPasswordFragment.postLinkSuccess once the found
 * device is stored on the activity, and moves the add-device flow to the LINK_SUCCESS step.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;

final class LinkSuccessRunnable implements Runnable {
    final WifiPasswordFragment fragment;
    
    LinkSuccessRunnable(final WifiPasswordFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void run() {
        ((LinkDeviceAddActivity)this.fragment.getActivity()).showStep(LinkStep.LINK_SUCCESS);
    }
}
