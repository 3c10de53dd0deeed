/*
 * Drives load-more paging for RadioGenreFragment. Each pull-up bumps the page counter of the
 * selected tab and requests that page, and results return through the fragment's shared
 * loadCallback.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import com.pulltolist.pulltorefresh.PullRefreshCallback;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.radio.model.SortTypes;

final class LoadMoreListener implements PullRefreshCallback{
    final RadioGenreFragment parent;

    /**
     * Pull-down does nothing here; the fragment also turns off pull-down on its list.
     */
    @Override
    public final void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
    }

    @Override
    public final void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        WAApplication.instance.showMessageOnUi(this.parent.activity, true, this.parent.resources.getString(R.string.pleasewait));
        if (this.parent.selectedTab == 1) {
            // The counter is incremented before the request. It starts at 1 and page 1 comes from
            // the first load, so the first load-more asks for page "2". The tab number is passed
            // so AppendGenreItemsTask appends to the right list.
            ++this.parent.firstTabPage;
            this.parent.dataSource.loadStations(this.parent.sourceId, this.parent.category.country, SortTypes.RANK, "" + this.parent.firstTabPage, 1, this.parent.loadCallback);
        }
        else if (this.parent.selectedTab == 2) {
            ++this.parent.secondTabPage;
            // The second tab pages through stations sorted by name rather than by rank.
            this.parent.dataSource.loadStations(this.parent.sourceId, this.parent.category.country, SortTypes.STATION_NAME, "" + this.parent.secondTabPage, 2, this.parent.loadCallback);
        }
    }

    LoadMoreListener(RadioGenreFragment radioGenreFragment) {
        this.parent = radioGenreFragment;
    }
}
