/*
 * Handles the cancel button during link configuration. When user cancel is enabled, it cancels the
 * running link and shows the user-cancel step; otherwise it only calls the fragment's step-back
 * handling.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.view.View;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;
import config.RuntimeConfig;

final class CancelClickListener implements View.OnClickListener {
    final LinkConfigFragment outer;

    public final void onClick(View view) {
        if (RuntimeConfig.enableUserCancel) {
            outer.cancelLink();

            LinkStep step = LinkStep.LINK_USER_CANCEL;
            ((LinkDeviceAddActivity) outer.getActivity()).showStep(step);
        } else {
            outer.onStepBack();
        }
    }

    CancelClickListener(LinkConfigFragment fragment) {
        this.outer = fragment;
    }
}
