/*
 * Run on the UI thread by QueryResultCallback; it notifies all three station adapters of
 * StationDetailFragment so their rows redraw after a successful play request.
 */
package com.galsaza.view.pagesmsccontent.radio;

final class NotifyAdaptersRunnable implements Runnable {
    final QueryResultCallback outer;

    NotifyAdaptersRunnable(QueryResultCallback parent) {
        outer = parent;
    }

    @Override
    public final void run() {
        outer.outer.outer.stationAdapter1.notifyDataSetChanged();
        outer.outer.outer.stationAdapter2.notifyDataSetChanged();
        outer.outer.outer.stationAdapter3.notifyDataSetChanged();
    }
}
