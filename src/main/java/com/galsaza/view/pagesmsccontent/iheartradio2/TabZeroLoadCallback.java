/*
 * Receives tab-0 search pages for SearchResultsFragment. The query is always kept in liveQuery.
 * When searchType has moved off 0, only the loading message is hidden. Otherwise a follow-on page
 * (flag true) extends liveStations, or an empty one triggers a no-more-results toast. A first page
 * replaces liveStations, or nulls it and shows the empty state naming the query.
 * TabZeroRefreshTask then hands the list to the adapter on the handler.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.view.pagesmsccontent.iheartradio.pages.SearchResultsFragment;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart3.PagedListCallback;
import com.galsaza.app.WAApplication;

import java.util.List;

public final class TabZeroLoadCallback implements PagedListCallback
{
   @Override
   public final void onError(Object query)
   {
	  // Stops the refresh spinner, hides loading and shows the load-failed toast; liveStations is
	  // not changed.
	  this.fragment.listView.onRefreshComplete();
	  WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
	  WAApplication.instance.showToast(this.fragment.getActivity(), this.fragment.resources.getString(R.string.ihr_load_failed));
   }

   @Override
   public final void onResult(Object query, List list, boolean flag)
   {
	  this.fragment.liveQuery = ((String)query);
	  if (this.fragment.searchType != 0)
	  {
		 WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
	  }
	  else
	  {
		 if (flag)
		 {
			if (list != null && list.size() != 0)
			{
			   this.fragment.liveStations.addAll(list);
			}
			else
			{
			   WAApplication.instance.showToast(this.fragment.getActivity(), this.fragment.resources.getString(R.string.msg_ttpod_search_no_more_results));
			}
		 }
		 else
		 {
			if (list != null && list.size() != 0)
			{
			   SearchResultsFragment.setEmptyState(this.fragment.contentView, false, null);
			   this.fragment.liveStations = list;
			}
			else
			{
			   this.fragment.liveStations = null;
			   // For example, query "rock" with an empty first page nulls liveStations and shows
			   // ihr_search_no_result formatted with "rock".
			   SearchResultsFragment.setEmptyState(this.fragment.contentView, true, String.format(this.fragment.resources.getString(R.string.ihr_search_no_result), new Object[]{query}));
			}
		 }
		 this.fragment.handler.post(new TabZeroRefreshTask(this));
	  }
   }
   final SearchResultsFragment fragment;

   public TabZeroLoadCallback(SearchResultsFragment fragment)
   {
	  this.fragment = fragment;
   }
}
