/*
 * Load-more handler for CategoryTabsFragment's pull-to-refresh layout, where only the b callback
 * acts and a does nothing. It raises the page counter of the active tab, shows the wait message
 * and asks the loader for that page. The result comes back through dataCallback with the tab's
 * page code, so AddItemsRunnable appends it to the matching list.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.radio.model.SortTypes;
import com.galsaza.view.pagesmsccontent.radio.BrowseCategory;

final class CategoryLoadMoreListener implements com.pulltolist.pulltorefresh.e {
	final CategoryTabsFragment owner;
	CategoryLoadMoreListener(CategoryTabsFragment rf)
	{
		owner = rf;
	}

	   @Override
	   public void a(PullToRefreshLayout pullToRefreshLayout) {

       }

       @Override
       public void b(PullToRefreshLayout pullToRefreshLayout) {
           // Mode 1 pages by rank within currentItem's country. For example, typePage at 1 becomes
           // 2, so page "2" is requested. currentItem is dereferenced, so it must be set before a
           // load-more.
           if (owner.mode == 1) {
               owner.typePage++;
               WAApplication.instance.showMessageOnUi(owner.getActivity(), true, owner.resources.getString(R.string.pleasewait));
               owner.loader.loadPage(owner.category, owner.currentItem.country, SortTypes.RANK, "" + owner.typePage, 1, owner.dataCallback);
           } else if (owner.mode == 2) {
               // The second tab of a cities category lists countries, so the request type is
               // swapped as in the tab listener, and stations are sorted by name.
               String type = owner.category;
               if (owner.category.equals(BrowseCategory.cities)) {
                   type = BrowseCategory.countries;
               }
               owner.albumPage++;
               WAApplication.instance.showMessageOnUi(owner.getActivity(), true, owner.resources.getString(R.string.pleasewait));
               owner.loader.loadPage(type, owner.currentItem.country, SortTypes.STATION_NAME, "" + owner.albumPage, 2, owner.dataCallback);
           }

       }
}
