/*
 * Switches the recently played list between three tabs when a radio button is checked. It records
 * the tab number in the fragment and gives the adapter either the full list or a copy filtered by
 * content type before notifying it.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import android.widget.RadioGroup;

import com.galsaza.view.pagesmsccontent.radio.model.ContentTypes;

final class FilterRadioListener implements RadioGroup.OnCheckedChangeListener {
	FilterRadioListener(RecentlyPlayedFragment fragment) {
		super();
		this.fragment = fragment;
	}

	final RecentlyPlayedFragment fragment;

	@Override
	public final void
			onCheckedChanged(RadioGroup group, int checkedId) {
		// Tabs 1, 2 and 3 map to all items, stations and podcasts; a checked id that matches none
		// of the three radios leaves the tab and the list unchanged.
		if (checkedId == fragment.tabOneRadio.getId()) {
			fragment.currentTab = 1;
			fragment.adapter.setItems(fragment.playlistsAll);
			fragment.adapter.notifyDataSetChanged();
		} else if (checkedId == fragment.tabTwoRadio.getId()) {
			fragment.currentTab = 2;
			fragment.adapter.setItems(RecentlyPlayedFragment.filterPlaylists(fragment.playlistsAll, ContentTypes.STATION));
			fragment.adapter.notifyDataSetChanged();
		} else if (checkedId == fragment.tabThreeRadio.getId()) {
			fragment.currentTab = 3;
			fragment.adapter.setItems(RecentlyPlayedFragment.filterPlaylists(fragment.playlistsAll, ContentTypes.PODCAST));
			fragment.adapter.notifyDataSetChanged();
		}
	}
}
