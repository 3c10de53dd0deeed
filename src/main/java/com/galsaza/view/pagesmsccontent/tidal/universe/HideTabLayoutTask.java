package com.galsaza.view.pagesmsccontent.tidal.universe;

import android.view.View;

/**
 * Hides tab buttons.
 */
/*package*/ final class HideTabLayoutTask implements Runnable {
    final WhatsNewTracksFragment fragment;

    /*package*/ HideTabLayoutTask(WhatsNewTracksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // The whole tab host is removed from layout.
        fragment.tabHostLayout.setVisibility(View.GONE);
    }
}
