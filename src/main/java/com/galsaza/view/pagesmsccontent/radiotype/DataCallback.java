/*
 * Loader callback for CategoryTabsFragment. onUpdate hands each page of stations to
 * AddItemsRunnable on the fragment's handler, onError only hides the wait message, and onSuccess
 * does nothing.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import com.galsaza.app.WAApplication;
import com.galsaza.view.pagesmsccontent.radio.RadioStationListCallback;

import java.util.List;

final class DataCallback implements RadioStationListCallback {
	final CategoryTabsFragment owner;
	DataCallback(CategoryTabsFragment tf)
	{
		owner = tf;
	}
	
	@Override
	public void onSuccess(int page, List var) {
	}

	@Override
	public void onUpdate(int page, final List var) {
		owner.handler.post(new AddItemsRunnable(this,var,page));
	}

	@Override
	public void onError() {
		WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
	}
	
}
