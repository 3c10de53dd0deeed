/*
 * Posted by PlaylistLoadCallback after a browse result, so the adapter shows the row's new tracks
 * and count.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

final class NotifyAdapterRunnable implements Runnable {
    final PlaylistLoadCallback loadCallback;

    NotifyAdapterRunnable(PlaylistLoadCallback callback) {
        this.loadCallback = callback;
    }

    @Override
    public final void run() {
        loadCallback.fragment.adapter.refresh();
    }
}
