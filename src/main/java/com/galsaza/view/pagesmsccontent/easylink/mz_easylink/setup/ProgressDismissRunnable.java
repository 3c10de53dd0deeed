/*
 * Posted ten seconds after WifiConfigApplyRunnable retries the network; it hides the please-wait
 * message and starts the switch again through LinkNetworkFragment.runSwitchStart.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import com.galsaza.app.WAApplication;

final class ProgressDismissRunnable implements Runnable {
    final WifiConfigApplyRunnable parent;

    ProgressDismissRunnable(WifiConfigApplyRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(parent.task.fragment.getActivity(), false, null);
        LinkNetworkFragment.runSwitchStart(parent.task.fragment);
    }
}
