/*
 * Shows SingerListFragment's empty label when its adapter is missing or has no rows, and hides it
 * otherwise; it is posted on the fragment's handler after loads and failures.
 */
package com.galsaza.view.pagesmsccontent.listpage;

import android.view.View;

final class EmptyStateUpdater implements Runnable {
    final SingerListFragment singerFragment;

    EmptyStateUpdater(SingerListFragment singerFragment) {
        this.singerFragment = singerFragment;
    }

    @Override
    public void run() {
        if (this.singerFragment.adapter == null
                || this.singerFragment.adapter.getCount() <= 0) {
            this.singerFragment.emptyLabel.setVisibility(View.VISIBLE);
        } else {
            this.singerFragment.emptyLabel.setVisibility(View.GONE);
        }
    }
}
