/*
 * Receives tab-2 search pages for SearchResultsFragment. The query always lands in trackQuery. If
 * searchType is not 2, only the loading message is hidden. Otherwise a true flag appends a
 * non-empty page to trackResults or toasts that there are no more results. A first page replaces
 * trackResults, or nulls it and shows the empty state with the query. TabTwoRefreshTask then
 * refreshes the adapter through the handler.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.view.pagesmsccontent.iheartradio.pages.SearchResultsFragment;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.iheart3.PagedListCallback;
import com.galsaza.app.WAApplication;

import java.util.List;

public final class TabTwoLoadCallback implements PagedListCallback
{
   @Override
   public final void onError(Object query)
   {
	  // Ends the pull-to-refresh, hides loading and shows the load-failed toast; trackResults
	  // keeps its old contents.
	  fragment.listView.onRefreshComplete();
	  WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
	  WAApplication.instance.showToast(fragment.getActivity(), fragment.resources.getString(R.string.ihr_load_failed));
   }

   @Override
   public final void onResult(Object query, List list, boolean flag)
   {
	  fragment.trackQuery = ((String)query);
	  if (fragment.searchType != 2)
	  {
		 WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
	  }
	  else
	  {
		 if (flag)
		 {
			if (list != null && list.size() != 0)
			{
			   fragment.trackResults.addAll(list);
			}
			else
			{
			   WAApplication.instance.showToast(fragment.getActivity(), fragment.resources.getString(R.string.msg_ttpod_search_no_more_results));
			}
		 }
		 else
		 {
			if (list != null && list.size() != 0)
			{
			   SearchResultsFragment.setEmptyState(fragment.contentView, false, null);
			   fragment.trackResults = list;
			}
			else
			{
			   fragment.trackResults = null;
			   // For example, query "blue" returning nothing on a first page sets trackResults to
			   // null and shows the no-result text with "blue".
			   SearchResultsFragment.setEmptyState(fragment.contentView, true, String.format(fragment.resources.getString(R.string.ihr_search_no_result), new Object[]{query}));
			}
		 }
		 fragment.handler.post(new TabTwoRefreshTask(this));
	  }
   }
   final SearchResultsFragment fragment;

   public TabTwoLoadCallback(SearchResultsFragment fragment)
   {
	  this.fragment = fragment;
   }
}
