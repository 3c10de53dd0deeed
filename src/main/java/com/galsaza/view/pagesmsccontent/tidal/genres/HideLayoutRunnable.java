/*
 * Sets TidalTabsFragment's tabHostLayout to GONE, so the tab bar is hidden and takes no space in
 * the layout.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import android.view.View;

final class HideLayoutRunnable implements Runnable {

    final TidalTabsFragment fragment;

    @Override
    public final void run() {
        fragment.tabHostLayout.setVisibility(View.GONE);
    }

    HideLayoutRunnable(TidalTabsFragment fragment) {
        this.fragment = fragment;
    }
}
