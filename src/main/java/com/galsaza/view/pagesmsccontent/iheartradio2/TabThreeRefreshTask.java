/*
 * Runs on the handler after TabThreeLoadCallback. It ends the list refresh, sets adapter result
 * type 4, passes talkShowResults to setAlbumResults and hides the loading message.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import com.galsaza.app.WAApplication;

final class TabThreeRefreshTask implements Runnable
{
   @Override
   public final void run()
   {
	  this.outer.fragment.listView.onRefreshComplete();
	  this.outer.fragment.resultAdapter.setResultType(4);
	  this.outer.fragment.resultAdapter.setAlbumResults(this.outer.fragment.talkShowResults);
	  WAApplication.instance.showMessageOnUi(this.outer.fragment.getActivity(), false, null);
   }
   final TabThreeLoadCallback outer;

   TabThreeRefreshTask(TabThreeLoadCallback callback)
   {
	  this.outer = callback;
   }
}
