/*
 * Forwards a position click to UsbMediaListFragment.onSortChanged, passing the clicked index
 * unchanged.
 */
package com.galsaza.view.pagesmsccontent.mymusic.tfcard;

import com.galsaza.download.adapters.OnPositionClickListener;

final class ItemSelectListener implements OnPositionClickListener {
    final UsbMediaListFragment fragment;

    ItemSelectListener(UsbMediaListFragment usbMediaListFragment) {
        this.fragment = usbMediaListFragment;
    }

    @Override
    public final void onPositionClick(int which) {
        fragment.onSortChanged(which);
    }
}
