/*
 * Posted on a fragment-hide event to redraw IHeartRadioListFragment's rows; does nothing while the
 * adapter is still null.
 */
package com.galsaza.view.pagesmsccontent.iheartradio;

final class RefreshAdapterRunnable implements Runnable {
    final IHeartRadioListFragment fragment;

    RefreshAdapterRunnable(IHeartRadioListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (this.fragment.adapter != null) {
            this.fragment.adapter.notifyDataSetChanged();
        }
    }
}
