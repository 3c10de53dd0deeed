package com.galsaza.view.pagesmsccenter;

/**
 * Refreshes a CurrPlayListActivity, not the drag variant.
 */
final class CurrPlayListRefreshRunnable implements Runnable {
	final CurrPlayListActivity activity;

    CurrPlayListRefreshRunnable(CurrPlayListActivity paramCurrPlayListActivity) {
        this.activity = paramCurrPlayListActivity;
    }

    @Override
    public final void run() {
        this.activity.refreshList();
    }
}
