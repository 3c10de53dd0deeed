/*
 * Tells the result adapter to redraw, with no null checks on the list view or the adapter.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

final class NotifyAdapterDirectRunnable implements java.lang.Runnable {

    final RadioSearchFragment owner;

    NotifyAdapterDirectRunnable(final RadioSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.getResultAdapter().notifyDataSetChanged();
    }
}
