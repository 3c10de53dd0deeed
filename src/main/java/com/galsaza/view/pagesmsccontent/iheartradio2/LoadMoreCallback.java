/*
 * Reacts to a station tap in HeartRadioDetailFragment. It turns the whole list into StationItems
 * for the active device and shows them from the tapped position. It then sets option 9's
 * visibility from RuntimeConfig.presetDisabled, refreshes the favorite state for the tapped
 * station and rebinds the option views.
 */
package com.galsaza.view.pagesmsccontent.iheartradio2;

import config.RuntimeConfig;

import com.galsaza.adapter2.OnItemClickListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.m.a.Station;
import com.galsaza.model.m.a.StationItem;
import com.galsaza.view.pagesmsccontent.SongOptionsFragment;

import java.util.ArrayList;
import java.util.List;

final class LoadMoreCallback implements OnItemClickListener<Station>
{
   final HeartRadioDetailFragment fragment;

   LoadMoreCallback(HeartRadioDetailFragment fragment)
   {
	  this.fragment = fragment;
   }

   @Override
   public final void onItemAction(int position, List<Station> items)
   {
	List songs = new ArrayList();
	for (int i = 0; i < items.size(); i++)
	   songs.add(StationItem.fromFeatured(items.get(i), WAApplication.instance.activeDevice.uuid));
	this.fragment.showSongs(songs, position);
	SongOptionsFragment options = this.fragment;
	// hidden receives !presetDisabled; for example, presetDisabled false hides option 9.
	boolean enable = !RuntimeConfig.presetDisabled ? true : false;
	if (options.isActive())
	   options.optionItems.get(9).hidden = enable;
	Station item = items.get(position);
	HeartRadioDetailFragment.refreshFavorites(this.fragment, item);
	HeartRadioDetailFragment.updateFavoriteState(this.fragment, item);
	// bindViews runs last, after the favorite state has been updated for this item.
	this.fragment.bindViews(this.fragment.contentView);
   }
}
