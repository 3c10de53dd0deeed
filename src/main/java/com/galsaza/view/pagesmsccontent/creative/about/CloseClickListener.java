/*
 * Finishes the about screen when its back button is tapped, returning to the screen beneath it.
 */
package com.galsaza.view.pagesmsccontent.creative.about;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {

    CloseClickListener(AboutActivity abouactivity) {
        activity = abouactivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }

    final AboutActivity activity;
}
