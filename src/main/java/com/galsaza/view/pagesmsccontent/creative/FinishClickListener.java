/*
 * Closes the device picker when the header's cancel button is tapped.
 */
package com.galsaza.view.pagesmsccontent.creative;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {

    FinishClickListener(CreativeNowPlayingDevices creativenowplayingdevices) {
        activity = creativenowplayingdevices;
    }

    @Override
    public final void onClick(View view) {
        // Only finishes; no selection state is touched.
        activity.finish();
    }

    final CreativeNowPlayingDevices activity;
}
