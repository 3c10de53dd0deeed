/*
 * Clears the wait message over TidalTabsFragment's activity by calling showMessageOnUi with false
 * and no text.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import com.galsaza.app.WAApplication;

final class DismissTabsLoadingRunnable implements Runnable {

    final TidalTabsFragment fragment;

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    }

    DismissTabsLoadingRunnable(TidalTabsFragment fragment) {
        this.fragment = fragment;
    }
}
