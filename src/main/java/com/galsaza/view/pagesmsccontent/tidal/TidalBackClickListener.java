/*
 * Back-button handler that finishes TabTidalMgtActivity, returning to the screen that launched it.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import android.view.View;

final class TidalBackClickListener implements View.OnClickListener {

    TidalBackClickListener(TabTidalMgtActivity tidalActivity) {
        activity = tidalActivity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }

    final TabTidalMgtActivity activity;
}
