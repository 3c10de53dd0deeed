package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.view.pagesmsccontent.radio.adapter.ItemClickCallback;
import com.galsaza.view.pagesmsccontent.radio.adapter.RadioPlayManager;
import com.galsaza.view.pagesmsccontent.radio.model.RadioStation;

import java.util.List;

/**
 * Handles row clicks from the fragment's three station adapters. It passes the whole list and the
 * clicked position to the RadioPlayManager for the fragment's activity, with a PlayResultCallback
 * that ignores the outcome.
 */
final class StationSelectCallback implements ItemClickCallback
{

	final RadioPodcastDetailFragment fragment;

	StationSelectCallback(RadioPodcastDetailFragment radiopodcastdetailfragment)
	{
		fragment = radiopodcastdetailfragment;
	}

	@Override
	public void onItemClick(int position, List<RadioStation> items) {
		RadioPlayManager ma = RadioPlayManager.getInstance(fragment.activity);
		ma.playItem(items, position,
				new PlayResultCallback(this));
	}

	
}
