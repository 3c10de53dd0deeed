package com.galsaza.view.pagesmsccontent.download;

import android.view.View;

/**
 * Tab click listener; it reads the current mode but has no effect.
 */
final class TabClickListener implements View.OnClickListener {
    final DownloadMainFragment fragment;

    TabClickListener(DownloadMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        // clickFlag is only read here, never written, so a click changes no state.
        if (DownloadMainFragment.clickFlag != 2) {
            int flag = DownloadMainFragment.clickFlag;
        }
    }
}
