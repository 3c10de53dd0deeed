/*
 * Posted by PlaylistLoadCallback after its last failed retry, so the adapter redraws the row
 * marked empty.
 */
package com.galsaza.view.pagesmsccontent.mymusic;

final class NotifyAdapterErrorRunnable implements Runnable {
    final PlaylistLoadCallback loadCallback;

    NotifyAdapterErrorRunnable(PlaylistLoadCallback callback) {
        this.loadCallback = callback;
    }

    @Override
    public final void run() {
        loadCallback.fragment.adapter.refresh();
    }
}
