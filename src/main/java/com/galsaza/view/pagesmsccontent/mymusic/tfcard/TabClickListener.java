/*
 * Maps a click on one of six preset buttons of UsbMediaListFragment to loadPageWithDialog with
 * index 0 to 5, after clearing isLoading.
 */
package com.galsaza.view.pagesmsccontent.mymusic.tfcard;

import android.view.View;

final class TabClickListener implements View.OnClickListener {
    final UsbMediaListFragment fragment;

    TabClickListener(UsbMediaListFragment usbMediaListFragment) {
        this.fragment = usbMediaListFragment;
    }

    @Override
    public final void onClick(View v) {
        this.fragment.isLoading = false;
        // Buttons are matched by identity, so presetButton3 gives index 2; a view that is none of
        // the six leaves only isLoading changed.
        if (v == fragment.presetButton1) {
            fragment.loadPageWithDialog(0);
        } else if (v == fragment.presetButton2) {
            fragment.loadPageWithDialog(1);
        } else if (v == fragment.presetButton3) {
            fragment.loadPageWithDialog(2);
        } else if (v == fragment.presetButton4) {
            fragment.loadPageWithDialog(3);
        } else if (v == fragment.presetButton5) {
            fragment.loadPageWithDialog(4);
        } else if (v == fragment.presetButton6) {
            fragment.loadPageWithDialog(5);
        }
    }
}
