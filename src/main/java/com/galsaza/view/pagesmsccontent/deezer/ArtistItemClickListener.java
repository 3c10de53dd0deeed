/*
 * Opens an artist detail page when a grid cell is tapped. The tapped position indexes the owner's
 * adapter list, and that item is given to a new ArtistDetailFragment pushed through
 * TrackListFragment.
 */
package com.galsaza.view.pagesmsccontent.deezer;

import android.view.View;
import android.widget.AdapterView;

import com.galsaza.model.deezer.DeezerItem;

// #setupListeners 的 gridView.setOnItemClickListener
final class ArtistItemClickListener implements AdapterView.OnItemClickListener {
	final DeezerArtistListFragment owner;
	/**
	 * <br>功能简述:选中里面的item,进入下一页
	 */
	@Override
		public final void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			DeezerItem da = owner.adapter.getItems().get(position);
				ArtistDetailFragment fragment = new ArtistDetailFragment();
				fragment.setArtist(da);
				TrackListFragment.pushFragment(owner.getActivity(), fragment);
		}

	ArtistItemClickListener(DeezerArtistListFragment f) {
		this.owner = f;
	}
}
