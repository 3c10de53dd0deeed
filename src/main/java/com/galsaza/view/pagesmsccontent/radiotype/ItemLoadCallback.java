/*
 * Receives the result of loading a clicked station and hands that single item to the play manager
 * obtained from the fragment's activity.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import com.galsaza.view.pagesmsccontent.radio.RadioStationListCallback;

import java.util.ArrayList;
import java.util.List;

import com.galsaza.view.pagesmsccontent.radio.adapter.RadioPlayManager;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

final class ItemLoadCallback implements RadioStationListCallback {
	ItemLoadCallback(ItemClickListener parent1, int index) {
		super();
		this.parent = parent1;
		this.index = index;
	}

	final ItemClickListener parent;
	/**
	 * Clicked position, reused to pick from the list delivered to onSuccess, so it must be within
	 * that list's size.
	 */
	final int index;
	
	
	@Override
	public final void onError() {}

	@Override
	public final void onUpdate(int pageNum, List<RadioStation> items) {
	}

	@Override
	public final void onSuccess(int pageNum, List<RadioStation> items) {
		// Only the clicked item is wrapped in a new one-element list, so playback is started at
		// index 0 of it, e.g. position 4 becomes index 0.
		List<RadioStation> singleList = new ArrayList<RadioStation>();
		
		singleList.add(items.get(index));
		RadioPlayManager rp = RadioPlayManager.getInstance(parent.fragment.activity);
		rp.playItem(singleList, 0, new ItemUpdateCallback(this));
	}
}
