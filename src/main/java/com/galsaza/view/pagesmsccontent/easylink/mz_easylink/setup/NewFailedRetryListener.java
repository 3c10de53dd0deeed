/*
 * Retry click handler: it casts the fragment's host activity to LinkDeviceAddActivity and shows
 * the WPS step, so the host must be that activity.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

import android.view.View;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;

final class NewFailedRetryListener implements View.OnClickListener {
    final NewFailedFragment fragment;

    NewFailedRetryListener(NewFailedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ((LinkDeviceAddActivity) this.fragment.getActivity()).showStep(LinkStep.LINK_STEP_WPS);
    }
}
