/*
 * Moves the add-device activity to its retry step; the fragment's activity is cast and used
 * directly, so the fragment must be attached when this runs.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;

final class RetryLinkRunnable implements Runnable {
    final LinkConfigFragment outer;

    /**
     * 重试
     */
    public final void run() {
        ((LinkDeviceAddActivity) outer.getActivity()).showStep(LinkStep.LINK_RETRY);
    }

    RetryLinkRunnable(LinkConfigFragment fragment) {
        this.outer = fragment;
    }
}
