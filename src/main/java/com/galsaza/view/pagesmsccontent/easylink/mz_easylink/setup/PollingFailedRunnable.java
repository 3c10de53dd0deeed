package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;

/**
 * Posted when the linked device did not come online in time: the flow moves to the failed step,
 * if the fragment is still attached.
 */
final class PollingFailedRunnable implements Runnable {
    final LinkConfigFragment outer;

    PollingFailedRunnable(LinkConfigFragment outer) {
        this.outer = outer;
    }

    @Override
    public final void run() {
        if (outer.getActivity() instanceof LinkDeviceAddActivity) {
            ((LinkDeviceAddActivity) outer.getActivity()).showStep(LinkStep.LINK_FAILED);
        }
    }
}
