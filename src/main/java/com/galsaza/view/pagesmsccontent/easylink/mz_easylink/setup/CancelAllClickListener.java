package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.view.View;

/**
 * Cancel-all button of the Zolo layout: stops polling, like the plain cancel, then leaves the
 * whole setup flow instead of going back a step.
 */
final class CancelAllClickListener implements View.OnClickListener {
    final NetworkConfigFragment fragment;

    CancelAllClickListener(NetworkConfigFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (this.fragment.pollTimer != null) {
            this.fragment.pollTimer.cancel();
        }
        if (this.fragment.getActivity() != null) {
            this.fragment.getActivity().finish();
        }
    }
}
