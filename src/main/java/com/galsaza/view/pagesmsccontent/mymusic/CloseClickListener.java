/*
 * Click listener that finishes the TabAdd2PlayListMgtActivity it was built with, whichever view
 * was clicked.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final TabAdd2PlayListMgtActivity activity;

    CloseClickListener(TabAdd2PlayListMgtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
