/*
 * Runnable that hides the grid fragment's tab strip. initViews posts it when there is at most one
 * category tab.
 */
package com.galsaza.view.pagesmsccontent.tidal.home2;

import android.view.View;

final class HideTabsRunnable implements Runnable {
    final WhatsNewGridFragment fragment;

    HideTabsRunnable(final WhatsNewGridFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.tabLayout.setVisibility(View.GONE);
    }
}
