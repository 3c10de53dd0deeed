package com.galsaza.view.pagesmsccontent.tidal.universe;

import android.view.View;

/**
 * Hides tab buttons.
 */
/*package*/ final class HideTabLayoutOfBase implements Runnable {
    final WhatsNewTracksFragment fragment;

    /*package*/ HideTabLayoutOfBase(WhatsNewTracksFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // The tab layout is hidden and takes no space.
        fragment.tabHostLayout.setVisibility(View.GONE);
    }
}
