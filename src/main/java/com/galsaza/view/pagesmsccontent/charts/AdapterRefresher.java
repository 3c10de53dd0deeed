/*
 * Empties the charts list on the UI thread. The failure callbacks post it to the fragment's
 * handler, and it detaches the adapter, resets it and attaches it again.
 */
package com.galsaza.view.pagesmsccontent.charts;

final class AdapterRefresher implements Runnable {
    final ChartsFragment chartsFragment;

    AdapterRefresher(ChartsFragment chartsFragment) {
        this.chartsFragment = chartsFragment;
    }

    @Override
    public final void run() {
        this.chartsFragment.listView.setAdapter(null);
        this.chartsFragment.adapter.reset();
        this.chartsFragment.listView.setAdapter(this.chartsFragment.adapter);
    }
}
