package com.galsaza.view.pagesmsccontent.tidal.universe;

/**
 * Redraws the track list. Does nothing while tracksAdapter is not yet created.
 */
final class AdapterRefreshTask implements Runnable {

    final TidalUniverseFragment fragment;

    AdapterRefreshTask(TidalUniverseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.tracksAdapter != null) {
            fragment.tracksAdapter.notifyDataSetChanged();
        }
    }
}
