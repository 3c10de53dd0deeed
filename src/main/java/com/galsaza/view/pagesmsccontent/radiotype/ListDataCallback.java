/*
 * Loader callback for RadioTypeFragment that appends each page of stations straight into the
 * fragment's lists and redraws its adapter. onSuccess and onError do nothing.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;
import com.galsaza.view.pagesmsccontent.radio.ContentLoader;
import com.galsaza.view.pagesmsccontent.radio.RadioStationListCallback;

import java.util.List;

final class ListDataCallback implements RadioStationListCallback {
	 final RadioTypeFragment owner;
	 ListDataCallback(RadioTypeFragment frag)
	 {
		 owner = frag;
	 }
	 
	 @Override
     public void onSuccess(int page, List var) {
     }

     @Override
     public void onUpdate(int page, final List var) {
         // Nothing is posted to a handler here, so the lists change on whatever thread the loader
         // calls onUpdate from.
         owner.pullRefreshLayout.loadmoreCompleted();
         List<RadioStation> list = ContentLoader.toStations(var);
         // Page code 1 appends to allItems and 2 to visibleItems. Other codes add nothing, but the
         // adapter is still redrawn.
         if (page == 1) {
             owner.allItems.addAll(list);
         } else if (page == 2) {
             owner.visibleItems.addAll(list);
         }
         owner.listAdapter.notifyDataSetChanged();
     }

     @Override
     public void onError() {

     }
}
