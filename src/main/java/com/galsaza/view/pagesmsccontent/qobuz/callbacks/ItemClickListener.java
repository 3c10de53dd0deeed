/*
 * Row listener for the track list that forwards a tapped position to playFromIndex on
 * QobuzPlaylistDetailFragment.
 */
package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import com.galsaza.adapter3.PlaylistRowListener;

final class ItemClickListener implements PlaylistRowListener {
	final QobuzPlaylistDetailFragment owner;

	ItemClickListener(QobuzPlaylistDetailFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onRowClick( int pos ) {
		owner.playFromIndex( pos );
	}
}
