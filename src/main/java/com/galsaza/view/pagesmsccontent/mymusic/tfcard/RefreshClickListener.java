/*
 * Sets UsbMediaListFragment.isLoading to true before calling onRefreshData; TabClickListener
 * clears the same flag instead.
 */
package com.galsaza.view.pagesmsccontent.mymusic.tfcard;

import android.view.View;

final class RefreshClickListener implements View.OnClickListener {
    final UsbMediaListFragment fragment;

    RefreshClickListener(UsbMediaListFragment usbMediaListFragment) {
        this.fragment = usbMediaListFragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.isLoading = true;
        fragment.onRefreshData();
    }
}
