/*
 * Pull listener for the genre fragment. Pull-up requests the next page of the selected tab, and
 * the first callback is left empty.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.radio.model.SortTypes;

final class GenrePullRefreshListener implements com.pulltolist.pulltorefresh.e {
    final GenreTypeFragment owner;

    GenrePullRefreshListener(GenreTypeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void a(PullToRefreshLayout layout) {
    }

    // Loads the next page of the currently selected tab
    @Override
    public final void b(PullToRefreshLayout layout) {
        WAApplication.instance.showMessageOnUi(owner.getActivity(), true, owner.resources.getString(R.string.pleasewait));
        // Each counter is raised before the request. The first pull on tab 1 therefore asks for
        // page 2, after page 1 came from a tab switch or setData. Tab 1 sorts by rank and tab 2 by
        // station name. The third argument is the tab number, matching the position
        // AppendItemsTask checks.
        if (owner.currentTab == 1) {
            owner.tabOnePage += 1;
            owner.loader.loadPage(SortTypes.RANK, "" + owner.tabOnePage, 1, owner.loadCallback);
        } else if (owner.currentTab == 2) {
            owner.tabTwoPage += 1;
            owner.loader.loadPage(SortTypes.STATION_NAME, "" + owner.tabTwoPage, 2, owner.loadCallback);
        }
    }
}
