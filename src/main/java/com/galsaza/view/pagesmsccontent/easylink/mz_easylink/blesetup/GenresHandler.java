package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.blesetup;

/**
 * Bluetooth was turned on at the user's request: the scan starts.
 */
final class GenresHandler implements Runnable {
    final BleListFragment fragment;

    GenresHandler(BleListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.startScan(true);
    }
}
