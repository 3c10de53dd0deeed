/*
 * Click listener tied to TabMusicRecentlyMgtActivity whose onClick does nothing, so clicks on its
 * view have no effect.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener {
    final TabMusicRecentlyMgtActivity activity;

    NoOpClickListener(TabMusicRecentlyMgtActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
    }
}
