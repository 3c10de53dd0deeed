package com.galsaza.view.pagesmsccontent.iheartradio2;

/**
 * Refreshes the grid adapter on the handler's thread. It does nothing if the adapter is null.
 */
final class NotifyAdapterRunnable implements Runnable {
    NotifyAdapterRunnable(IHeartLiveFragment fragment) {
        fragment1 = fragment;
    }

    @Override
    public final void run() {
        if (fragment1.adapter != null) {
            fragment1.adapter.notifyDataSetChanged();
        }
    }

    private final IHeartLiveFragment fragment1;
}
