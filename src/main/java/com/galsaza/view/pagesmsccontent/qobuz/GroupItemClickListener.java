/*
 * Opens album details when a row in QobuzSelectedGroupFragment's list is tapped. The tapped entry
 * is converted with DeviceTrackB.toDetail, and a new AlbumDetailFragment takes the current
 * screen's place.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import com.galsaza.adapter3.SelectedByThemediaCallback;
import com.galsaza.model.data.DeviceTrackB;
import com.galsaza.view.pagesmsccontent.qobuz.album.AlbumDetailFragment;

final class GroupItemClickListener implements SelectedByThemediaCallback {
	final QobuzSelectedGroupFragment owner;
	
	GroupItemClickListener(QobuzSelectedGroupFragment owner) {
		this.owner = owner;
		
	}
	
	@Override
	public void onSelectedByThemediaClick(int position) {
		AlbumDetailFragment albumFragment = new AlbumDetailFragment();
		// position indexes owner.items directly, so it must be in range, and the entry must be a
		// DeviceTrackB or the cast throws.
		albumFragment.setAlbum(DeviceTrackB.toDetail((DeviceTrackB) this.owner.items.get(position)));
		BaseChartsFragment.replaceFragment(this.owner.getActivity(), albumFragment);
	}
}
