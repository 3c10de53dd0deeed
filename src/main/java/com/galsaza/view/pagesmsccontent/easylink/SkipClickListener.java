/*
 * Skip button on ZipCodeFragment: goes on to applyDeviceAndFinish without sending a zip code.
 */
package com.galsaza.view.pagesmsccontent.easylink;

import android.view.View;

final class SkipClickListener implements View.OnClickListener {
    final ZipCodeFragment fragment;

    SkipClickListener(ZipCodeFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        fragment.applyDeviceAndFinish(fragment.device);
    }
}
