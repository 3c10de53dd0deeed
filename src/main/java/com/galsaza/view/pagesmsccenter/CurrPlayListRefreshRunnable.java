/*
 * A Runnable that calls refreshList on a CurrPlayListActivity when run, so the refresh can be
 * posted to a handler.
 */
package com.galsaza.view.pagesmsccenter;

final class CurrPlayListRefreshRunnable implements Runnable {
	final CurrPlayListActivity activity;

    CurrPlayListRefreshRunnable(CurrPlayListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        this.activity.refreshList();
    }
}
