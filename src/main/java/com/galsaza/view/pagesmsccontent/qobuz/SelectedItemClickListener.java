/*
 * Opens album details for a tapped row of QobuzSelectedFragment. The entry at that position is
 * converted with DeviceTrackAlt.toDetail, and the new AlbumDetailFragment replaces the current
 * screen.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import com.galsaza.adapter3.SelectedByQobuzCallback;
import com.galsaza.model.data.DeviceTrackAlt;
import com.galsaza.view.pagesmsccontent.qobuz.album.AlbumDetailFragment;

final class SelectedItemClickListener implements SelectedByQobuzCallback {
	final QobuzSelectedFragment owner;
	
	SelectedItemClickListener(QobuzSelectedFragment owner) {
		this.owner = owner;
		
	}
	
	@Override
	public void onSelectedByQobuzClick(int position) {
		AlbumDetailFragment albumFragment = new AlbumDetailFragment();
		// position indexes owner.items directly, so it must be in range, and the entry must be a
		// DeviceTrackAlt or the cast throws.
		albumFragment.setAlbum(DeviceTrackAlt.toDetail((DeviceTrackAlt) this.owner.items.get(position)));
		BaseChartsFragment.replaceFragment(this.owner.getActivity(), albumFragment);
	}
}
