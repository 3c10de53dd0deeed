/*
 * Load-more handler for RadioTypeFragment. On the b callback it raises the page counter of the
 * active tab state and asks dataLoader for that page, and the result returns through loadListener
 * with page code 1 or 2. The a callback does nothing.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.galsaza.view.pagesmsccontent.radio.model.SortTypes;
import com.galsaza.view.pagesmsccontent.radio.BrowseCategory;

final class ListRefreshListener implements com.pulltolist.pulltorefresh.e {
	final   RadioTypeFragment owner;
	
	ListRefreshListener(RadioTypeFragment rf)
	{
		owner = rf;
	}
	
	@Override
    public void a(PullToRefreshLayout pullToRefreshLayout) {

    }

    @Override
    public void b(PullToRefreshLayout pullToRefreshLayout) {
        // Tab state 1 pages by rank within currentItem's country. currentItem is dereferenced, so
        // it must be set first.
        if (owner.tabState == 1) {
            owner.pageOne++;
            owner.dataLoader.loadPage(owner.categoryId, owner.currentItem.country, SortTypes.RANK, "" + owner.pageOne, 1, owner.loadListener);
        } else if (owner.tabState == 2) {
            // For cities, tab state 2 requests countries instead, sorted by station name.
            String type = owner.categoryId;
            if (owner.categoryId.equals(BrowseCategory.cities)) {
                type = BrowseCategory.countries;
            }
            owner.pageTwo++;
            owner.dataLoader.loadPage(type, owner.currentItem.country, SortTypes.STATION_NAME, "" + owner.pageTwo, 2, owner.loadListener);
        }

    }
}
