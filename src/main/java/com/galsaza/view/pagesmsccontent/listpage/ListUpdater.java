/*
 * Replaces the singer adapter's rows with the given list and redraws them; SingerLoadCallback
 * posts it on the fragment's handler after a successful load.
 */
package com.galsaza.view.pagesmsccontent.listpage;

import java.util.List;

final class ListUpdater implements Runnable {
    final SingerListFragment singerFragment;

    final List items;

    ListUpdater(SingerListFragment singerFragment, List items) {
        this.singerFragment = singerFragment;
        this.items = items;
    }

    @Override
    public void run() {
        this.singerFragment.adapter.setSingers(items);
        this.singerFragment.adapter.notifyDataSetChanged();
    }
}
