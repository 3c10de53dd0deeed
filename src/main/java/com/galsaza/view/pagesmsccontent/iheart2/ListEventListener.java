/*
 * Receives the song adapter's more-click for AlbumInfoFragment and passes it to
 * AlbumInfoFragment.noop, whose body is empty.
 */
package com.galsaza.view.pagesmsccontent.iheart2;

import com.galsaza.listing.adapter.OnMoreClickListener;

final class ListEventListener implements OnMoreClickListener {
	final AlbumInfoFragment fragment;
	ListEventListener(AlbumInfoFragment AlbumInfoFragment) {
		this.fragment = AlbumInfoFragment;
	}
	
	@Override
	public final void onMoreClick() {
		AlbumInfoFragment.noop();
	}
}
