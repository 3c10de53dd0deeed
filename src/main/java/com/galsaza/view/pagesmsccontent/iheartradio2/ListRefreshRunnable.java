/*
 * Redraws HeartRadioDetailFragment's list by notifying its adapter. The call is skipped while the
 * adapter is null, so the runnable can run before the adapter is set.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

final class ListRefreshRunnable
        implements Runnable {
    final HeartRadioDetailFragment popup;

    ListRefreshRunnable(HeartRadioDetailFragment fragment) {
        popup = fragment;
    }

    @Override
    public final void run() {
        if (popup.adapter != null) {
            popup.adapter.notifyDataSetChanged();
        }
    }
}
