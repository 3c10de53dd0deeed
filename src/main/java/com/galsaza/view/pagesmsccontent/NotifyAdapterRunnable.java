/*
 * Tells the host's adapter that its data changed, doing nothing while no adapter is set.
 */
package com.galsaza.view.pagesmsccontent;

final class NotifyAdapterRunnable implements Runnable {
    final ContentHost owner;

    NotifyAdapterRunnable(ContentHost contentHost) {
        this.owner = contentHost;
    }

    @Override
    public final void run() {
        if (this.owner.adapter != null) {
            this.owner.adapter.notifyDataSetChanged();
        }
    }
}
