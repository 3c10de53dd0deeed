/*
 * Passes a click on the view it is set on to the fragment's onStepNext, so the fragment decides
 * what the next step is.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

import android.view.View;

final class StepNextClickListener implements View.OnClickListener {
    private final DirectConnectSuccessFragment fragment;

    StepNextClickListener(DirectConnectSuccessFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.onStepNext();
    }
}
