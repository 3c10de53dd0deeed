/*
 * Pull-to-refresh callback for the entry stations list: a pull at the top only ends the gesture,
 * and a pull at the bottom loads the next page.
 */
package com.galsaza.view.pagesmsccontent.qingting;

import com.pulltolist.pulltorefresh.PullRefreshCallback;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;

final class FragmentRefreshListener implements PullRefreshCallback {
    final QingtingEntryStationsFragment owner;

    FragmentRefreshListener(QingtingEntryStationsFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onRefresh(final PullToRefreshLayout view) {
        view.refreshCompleted();
        if (this.owner.adapter == null) return;
    }

    @Override
    public final void onLoadMore(final PullToRefreshLayout view) {
        view.loadmoreCompleted();
        // When hasMore is false the page number stays the same, so the same page is requested
        // again, and ListUpdateTask then skips stations that are already listed.
        if (this.owner.hasMore == true) {
            this.owner.page++;
        }
        this.owner.loadStations();
    }
}
