/*
 * Refreshes the play state of StationDetailFragment, then notifies all three station adapters. It
 * must run on the thread that owns the views, because it touches adapters.
 */
package com.galsaza.view.pagesmsccontent.radio;

final class RefreshStationAdaptersRunnable implements Runnable {
    final StationDetailFragment outer;

    RefreshStationAdaptersRunnable(StationDetailFragment parent) {
        outer = parent;
    }

    @Override
    public final void run() {
        outer.refreshPlayState();
        outer.stationAdapter1.notifyDataSetChanged();
        outer.stationAdapter2.notifyDataSetChanged();
        outer.stationAdapter3.notifyDataSetChanged();
    }
}
