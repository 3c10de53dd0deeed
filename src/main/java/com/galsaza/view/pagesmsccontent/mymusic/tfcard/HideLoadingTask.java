/*
 * Hides the wait message over UsbMediaListFragment's activity by calling showMessageOnUi with
 * false and no text.
 */
package com.galsaza.view.pagesmsccontent.mymusic.tfcard;

import com.galsaza.app.WAApplication;

final class HideLoadingTask implements Runnable {
    final UsbMediaListFragment fragment;

    HideLoadingTask(UsbMediaListFragment usbMediaListFragment) {
        this.fragment = usbMediaListFragment;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    }
}
