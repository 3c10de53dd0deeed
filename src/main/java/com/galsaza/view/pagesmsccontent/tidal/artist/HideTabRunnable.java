/*
 * Hides the category tab strip; setupViews posts it through the fragment's handler when there is
 * at most one category.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import android.view.View;

final class HideTabRunnable implements Runnable {
    final TidalTrackListFragment fragment;

    HideTabRunnable(TidalTrackListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.tabLayout.setVisibility(View.GONE);
    }
}
