/*
 * Click handler that moves the hosting LinkDeviceAddActivity to the LINK_STEP_WPS step, the same
 * step onStepBack shows; it is attached only when wpsButton is set.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

import android.view.View;

import com.galsaza.view.pagesmsccontent.easylink.LinkDeviceAddActivity;
import com.galsaza.view.pagesmsccontent.easylink.LinkStep;

final class WpsStepClickListener implements View.OnClickListener {
    final WifiPasswordFragment fragment;
    
    WpsStepClickListener(final WifiPasswordFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public final void onClick(final View view) {
        ((LinkDeviceAddActivity)this.fragment.getActivity()).showStep(LinkStep.LINK_STEP_WPS);
    }
}
