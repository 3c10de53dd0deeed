/*
 * Moves the add-device activity to its success step; the fragment's activity is cast and used
 * directly, so the fragment must still be attached.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;

final class SuccessRunnable implements Runnable {
    final LinkConfigFragment outer;

    /**
     * 连接成功
     */
    public final void run() {
        ((LinkDeviceAddActivity) outer.getActivity()).showStep(LinkStep.LINK_SUCCESS);
    }

    SuccessRunnable(LinkConfigFragment fragment) {
        this.outer = fragment;
    }
}
