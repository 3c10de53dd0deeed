/*
 * Starts playback from the row position the song adapter reports. That position is used directly
 * as the start index into the fragment's loaded items.
 */
package com.galsaza.view.pagesmsccontent.iheart2;

import com.galsaza.listing.adapter.OnPositionClickListener;

final class PlayPositionListener implements OnPositionClickListener {
	final AlbumInfoFragment fragment;
	
	PlayPositionListener(AlbumInfoFragment AlbumInfoFragment) {
		this.fragment = AlbumInfoFragment;
	}
	
	@Override
	public final void onPositionClick(int position) {
		AlbumInfoFragment.playFrom(fragment, position);
	}
}
