package com.galsaza.view.pagesmsccontent.tidal.universe;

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
        // 8 is View.GONE, so the tab layout is hidden and takes no space.
        fragment.tabHostLayout.setVisibility(8);
    }
}
