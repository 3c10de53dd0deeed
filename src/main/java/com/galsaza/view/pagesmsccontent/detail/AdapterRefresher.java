/*
 * Runnable that redraws DoubanFragment's channel list by notifying its adapter, and does nothing
 * while the adapter is still null.
 */
package com.galsaza.view.pagesmsccontent.detail;

final class AdapterRefresher
        implements Runnable {

    final DoubanFragment owner;

    AdapterRefresher(DoubanFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void run() {
        if (owner.adapter != null) {
            owner.adapter.notifyDataSetChanged();
        }
    }
}
