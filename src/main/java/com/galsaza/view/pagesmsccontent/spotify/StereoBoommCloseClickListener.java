/*
 * Click handler that closes the StereoBoommInfo screen it was built with by calling finish on it.
 */
package com.galsaza.view.pagesmsccontent.spotify;

import android.view.View;

final class StereoBoommCloseClickListener implements View.OnClickListener {

    StereoBoommCloseClickListener(StereoBoommInfo stereoBoommInfo) {
        info = stereoBoommInfo;
    }

    @Override
    public final void onClick(View v) {
        info.finish();
    }

    final StereoBoommInfo info;
}
