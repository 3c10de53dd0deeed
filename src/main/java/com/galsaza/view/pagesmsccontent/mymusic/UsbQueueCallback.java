/*
 * Receives the outcome of browsing the USB disk queue for MyMusicDetailFragment. Both outcomes
 * drop every pending post on the fragment's handler, which cancels the 5000 ms timeout, and hide
 * the wait message; a result with tracks is then shown as USBDiskQueue.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

import com.galsaza.app.WAApplication;

import org.teleal.cling.support.c.a.b.a.QueueContextItem;

final class UsbQueueCallback implements com.galsaza.service.QueueCallback {

    final MyMusicDetailFragment fragment;

    UsbQueueCallback(MyMusicDetailFragment myMusicDetailFragment) {
        fragment = myMusicDetailFragment;
    }

    @Override
    public final void onFailure(Throwable throwable) {
        fragment.handler.removeCallbacksAndMessages(null);
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    }

    @Override
    public final void onResult(QueueContextItem result) {
        fragment.handler.removeCallbacksAndMessages(null);
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        // A null track list leaves the list unchanged.
        if (result.tracks != null) {
            fragment.showSongs("USBDiskQueue", result.tracks);
        }
    }
}
