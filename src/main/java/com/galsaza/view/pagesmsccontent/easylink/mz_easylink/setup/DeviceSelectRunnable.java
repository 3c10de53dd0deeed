/*
 * Handler-posted step that restores the saved password for the entry just tapped, through
 * LinkNetworkFragment.restoreSavedPassword on the listener's fragment.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

final class DeviceSelectRunnable implements Runnable {
    final DeviceItemClickListener listener;

    DeviceSelectRunnable(DeviceItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        LinkNetworkFragment.restoreSavedPassword(listener.fragment);
    }
}
