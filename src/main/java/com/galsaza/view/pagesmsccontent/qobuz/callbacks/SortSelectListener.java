package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import com.galsaza.adapter3.PlaylistMoreListener;

/**
 * Stores the row position in currentIndex before the track options are shown.
 */
final class SortSelectListener implements PlaylistMoreListener {
	final QobuzPlaylistDetailFragment owner;

	SortSelectListener( QobuzPlaylistDetailFragment fragment ) {
		owner = fragment;
	}

	@Override
	public void onMoreClick( int pos ) {
		owner.currentIndex = pos;
		owner.showOptions(owner.contentView);
	}
}
