/*
 * Cancel button of the network config step; it stops the poll timer and goes back two steps.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.view.View;

final class NetworkConfigCancelListener implements View.OnClickListener {
    final NetworkConfigFragment fragment;

    NetworkConfigCancelListener(NetworkConfigFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // pollTimer stays null until StartTimerRunnable runs, so a cancel before then skips this;
        // calling Timer.cancel again has no further effect.
        if (this.fragment.pollTimer != null) {
            this.fragment.pollTimer.cancel();
        }
        if (this.fragment.getActivity() != null) {
            // Two pops leave both this step and the one before it.
            this.fragment.getActivity().getSupportFragmentManager().popBackStack();
            this.fragment.getActivity().getSupportFragmentManager().popBackStack();
        }
    }
}
