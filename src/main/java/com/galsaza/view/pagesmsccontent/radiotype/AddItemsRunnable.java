/*
 * Handles one page of stations after DataCallback posts it to the fragment's handler. It hides the
 * wait message, ends the load-more gesture, converts the raw list to stations and appends them to
 * the list named by the page code.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;
import com.galsaza.view.pagesmsccontent.radio.ContentLoader;

import java.util.List;

final class AddItemsRunnable implements Runnable {
	final List items;
	final DataCallback callback;
	final int page;
	AddItemsRunnable(DataCallback dc,List list,int n)
	{
		items = list;
		callback = dc;
		page = n;
	}
	
	@Override
	public void run() {
		WAApplication.instance.showMessageOnUi(callback.owner.getActivity(), false, null);
        callback.owner.pullRefreshLayout.loadmoreCompleted();
        List<RadioStation> list = ContentLoader.toStations(items);
        // Page code 1 feeds the first tab's typeItems and 2 the second tab's albumItems. Any other
        // code appends nothing, but the adapter is still redrawn.
        if (page == 1) {
        	callback.owner.typeItems.addAll(list);
        } else if (page == 2) {
        	callback.owner.albumItems.addAll(list);
        }
        callback.owner.adapter.notifyDataSetChanged();
    }
}
