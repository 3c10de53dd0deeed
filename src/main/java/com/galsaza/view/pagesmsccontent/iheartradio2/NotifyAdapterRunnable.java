/*
 * Posted to the handler when a fragment-hide event reaches IHeartLiveFragment; it refreshes the
 * adapter and does nothing if none exists.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

final class NotifyAdapterRunnable implements Runnable {
    NotifyAdapterRunnable(IHeartLiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        if (fragment.adapter != null) {
            fragment.adapter.notifyDataSetChanged();
        }
    }

    private final IHeartLiveFragment fragment;
}
