/*
 * Runnable that tells the play list adapter its data changed so rows redraw. It does nothing while
 * the adapter has not been created.
 */
package com.galsaza.view.pagesmsccenter;

final class NotifyAdapterTask implements Runnable {

    final CurrPlayListActivity activity;

    NotifyAdapterTask(CurrPlayListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.adapter != null) {
            activity.adapter.notifyDataSetChanged();
        }
    }
}
