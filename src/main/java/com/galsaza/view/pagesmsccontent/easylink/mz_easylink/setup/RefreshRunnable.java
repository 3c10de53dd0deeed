/*
 * Delayed step of RefreshListener that reloads the list through
 * LinkNetworkFragment.refreshWithoutDialog.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

final class RefreshRunnable implements Runnable {
    final RefreshListener listener;

    RefreshRunnable(RefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        LinkNetworkFragment.refreshWithoutDialog(listener.fragment);
    }
}
