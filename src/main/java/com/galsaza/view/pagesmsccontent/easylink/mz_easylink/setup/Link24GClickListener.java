/*
 * Click handler in LinkCancelFragment that moves the setup flow to the LINK_2P4G step.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.view.View;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;

final class Link24GClickListener implements View.OnClickListener {
    final LinkCancelFragment fragment;

    Link24GClickListener(LinkCancelFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Casts the host activity, so the fragment must be shown inside LinkDeviceAddActivity.
     */
    @Override
    public final void onClick(View v) {
        ((LinkDeviceAddActivity) this.fragment.getActivity()).showStep(LinkStep.LINK_2P4G);
    }
}
