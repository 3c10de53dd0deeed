/*
 * Runnable that finishes CurrPlayListDragActivity, for posting to a handler instead of closing it
 * right away.
 */
package com.galsaza.view.pagesmsccenter;

final class FinishDragActivityTask implements Runnable {

    final CurrPlayListDragActivity activity;

    FinishDragActivityTask(CurrPlayListDragActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.finish();
    }
}
