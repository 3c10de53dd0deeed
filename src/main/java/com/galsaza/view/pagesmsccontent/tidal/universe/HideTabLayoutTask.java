package com.galsaza.view.pagesmsccontent.tidal.universe;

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
        // 8 is View.GONE, so the whole tab host is removed from layout.
        fragment.tabHostLayout.setVisibility(8);
    }
}
