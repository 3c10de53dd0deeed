/*
 * Posted task that hides the tab strip of a TidalTracksFragment by setting its visibility to GONE.
 */
package com.galsaza.view.pagesmsccontent.tidal.home;

import android.view.View;

final class HideTabLayoutRunnable implements Runnable {
    HideTabLayoutRunnable(TidalTracksFragment fragment) {
        childFragment = fragment;
    }

    @Override
    public final void run() {
        childFragment.tabLayout.setVisibility(View.GONE);
    }

    final TidalTracksFragment childFragment;
}
