/*
 * Runs on the handler after TabZeroLoadCallback. It ends the list refresh, sets adapter result
 * type 1, passes liveStations to setRadioResults and hides the loading message.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.app.WAApplication;

final class TabZeroRefreshTask implements Runnable
{
   @Override
   public final void run()
   {
	  this.outer.fragment.listView.onRefreshComplete();
	  this.outer.fragment.resultAdapter.setResultType(1);
	  this.outer.fragment.resultAdapter.setRadioResults(this.outer.fragment.liveStations);
	  WAApplication.instance.showMessageOnUi(this.outer.fragment.getActivity(), false, null);
   }
   final TabZeroLoadCallback outer;

   TabZeroRefreshTask(TabZeroLoadCallback callback)
   {
	  this.outer = callback;
   }
}
