/*
 * Calls UsbMediaListFragment.loadAlbums when run, so the load can be posted to a handler and run
 * later on its thread.
 */
package com.galsaza.view.pagesmsccontent.mymusic.tfcard;

final class LoadAlbumsTask implements Runnable {
    final UsbMediaListFragment fragment;

    LoadAlbumsTask(UsbMediaListFragment usbMediaListFragment) {
        this.fragment = usbMediaListFragment;
    }

    @Override
    public final void run() {
        this.fragment.loadAlbums();
    }
}
