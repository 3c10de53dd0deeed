/*
 * Sends taps on the success screen's own next button to ConnectSuccessFragment.onStepNext.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.blesetup;

import android.view.View;

final class NextClickListener implements View.OnClickListener {
    NextClickListener(final ConnectSuccessFragment aFragment) {
        this.connectSuccessFragment = aFragment;
    }

    final ConnectSuccessFragment connectSuccessFragment;

    @Override
    public void onClick(View v) {
        connectSuccessFragment.onStepNext();
    }
}
