/*
 * Opens the detail page for a tapped favorite album by converting its record and swapping an album
 * detail fragment into the host activity.
 */
package com.galsaza.view.pagesmsccontent.qobuz.favorites;

import com.galsaza.adapter3.OnAlbumClickListener;
import com.galsaza.model.data.search.Track;
import com.galsaza.view.pagesmsccontent.qobuz.BaseChartsFragment;
import com.galsaza.view.pagesmsccontent.qobuz.album.AlbumDetailFragment;

final class AlbumsItemClickListener implements OnAlbumClickListener
{
	final AlbumsFragment fragment;
	
	AlbumsItemClickListener(final AlbumsFragment fragment){
		this.fragment = fragment;
	}

	public void onItemClick(int position) {
		// The position indexes filteredAlbums, the same list AlbumsUpdateRunnable gives the
		// adapter, so rows and entries line up; each entry must be a Track.
		Track track = (Track)this.fragment.filteredAlbums.get(position);
		AlbumDetailFragment detailFragment = new AlbumDetailFragment();	
		detailFragment.setAlbum(Track.toSongInfo(track));
		BaseChartsFragment.replaceFragment(this.fragment.getActivity(), detailFragment);
	}
}
