/*
 * Runs on the handler after TabTwoLoadCallback. It finishes the list refresh, sets adapter result
 * type 3, passes trackResults to setTrackResults and hides the loading message.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.app.WAApplication;

final class TabTwoRefreshTask implements Runnable
{
   @Override
   public final void run()
   {
	  this.outer.fragment.listView.onRefreshComplete();
	  this.outer.fragment.resultAdapter.setResultType(3);
	  this.outer.fragment.resultAdapter.setTrackResults(this.outer.fragment.trackResults);
	  WAApplication.instance.showMessageOnUi(this.outer.fragment.getActivity(), false, null);
   }
   final TabTwoLoadCallback outer;

   TabTwoRefreshTask(TabTwoLoadCallback callback)
   {
	  this.outer = callback;
   }
}
