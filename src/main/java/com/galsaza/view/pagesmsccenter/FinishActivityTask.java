/*
 * Runnable that closes CurrPlayListActivity by calling finish when it is posted and run.
 */
package com.galsaza.view.pagesmsccenter;

final class FinishActivityTask implements Runnable {

    final CurrPlayListActivity activity;

    FinishActivityTask(CurrPlayListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.finish();
    }
}
