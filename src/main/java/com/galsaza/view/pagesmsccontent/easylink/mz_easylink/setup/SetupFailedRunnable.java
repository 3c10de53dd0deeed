/*
 * Runs on the UI thread when the connect request fails. If the fragment is still attached, it
 * clears LinkDeviceAddActivity.setupRunning and shows the LINK_DIRECT_FAILED step.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.util.Log;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;

final class SetupFailedRunnable implements Runnable {
    final ConnectApCallback callback;

    SetupFailedRunnable(ConnectApCallback connectApCallback) {
        this.callback = connectApCallback;
    }

    @Override
    public final void run() {
        // A detached fragment has no activity to switch steps in, so the failure is dropped.
        if (this.callback.fragment.getActivity() == null) {
            return;
        }
        if (this.callback.fragment.isAdded()) {
            Log.i("setupIsFailed", "---onFailure");
            LinkDeviceAddActivity.setupRunning = false;
            ((LinkDeviceAddActivity) this.callback.fragment.getActivity()).showStep(LinkStep.LINK_DIRECT_FAILED);
        }
    }
}
