/*
 * Runs on the search fragment's handler after TabOneLoadCallback. It ends the list refresh,
 * switches the adapter to result type 2, hands it artistResults and hides the loading message.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.app.WAApplication;

final class TabOneRefreshTask implements Runnable
{
   @Override
   public final void run()
   {
	  this.outer.fragment.listView.onRefreshComplete();
	  this.outer.fragment.resultAdapter.setResultType(2);
	  this.outer.fragment.resultAdapter.setArtistResults(this.outer.fragment.artistResults);
	  WAApplication.instance.showMessageOnUi(this.outer.fragment.getActivity(), false, null);
   }
   final TabOneLoadCallback outer;

   TabOneRefreshTask(TabOneLoadCallback callback)
   {
	  this.outer = callback;
   }
}
