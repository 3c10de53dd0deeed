/*
 * Forwards taps on the setup screen's next view to WpsSetupFragment.onStepNext, which stops the
 * setup animation and opens the BLE device list.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.blesetup;

import android.view.View;

final class SetupNextClickListener implements View.OnClickListener {
    final WpsSetupFragment fragment;

    @Override
    public final void onClick(View view) {
        fragment.onStepNext();
    }


    SetupNextClickListener(WpsSetupFragment wpssetupfragment) {
        super();
        this.fragment = wpssetupfragment;

    }
}
