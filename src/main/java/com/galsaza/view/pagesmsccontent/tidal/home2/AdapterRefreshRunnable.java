/*
 * Runnable that redraws the home fragment's track adapter, and does nothing when no adapter has
 * been created yet.
 */
package com.galsaza.view.pagesmsccontent.tidal.home2;

final class AdapterRefreshRunnable implements Runnable {
    final TidalHomeFragment fragment;

    AdapterRefreshRunnable(final TidalHomeFragment fragment) {
        this.fragment = fragment;
    }

    public final void run() {
        if (this.fragment.trackAdapter != null) {
            this.fragment.trackAdapter.notifyDataSetChanged();
        }

    }
}
