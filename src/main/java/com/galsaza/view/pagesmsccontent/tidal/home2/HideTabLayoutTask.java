/*
 * Posted by setupViews when at most one tab entry exists, so a single list shows without the tab
 * buttons.
 */
package com.galsaza.view.pagesmsccontent.tidal.home2;

import android.view.View;

final class HideTabLayoutTask implements Runnable {

    final TidalWhatsNewFragment fragment;


    HideTabLayoutTask(TidalWhatsNewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // The hidden strip takes no layout space.
        this.fragment.tabLayout.setVisibility(View.GONE);
    }
}
