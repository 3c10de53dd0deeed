/*
 * Opens the tapped album of an anchor's list. The album at index in the adapter's items is handed
 * to a new AlbumTrackFragment, which is added into the vfrag container. Taps are ignored while the
 * list has no adapter.
 */
package com.galsaza.view.pagesmsccontent.anchordetail;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.ximalaya.Album;
import com.galsaza.adapter4.OnXmlyTrackListener;
import com.galsaza.view.pagesmsccontent.FragmentNavigator;

import java.util.List;

final class ItemClickListener implements OnXmlyTrackListener {

	private final AnchorDetailFragment outer;

	ItemClickListener(AnchorDetailFragment outer) {
		this.outer = outer;
	}

	@Override
	public final void onTrackClick(int index, List<Album> items) {
		if (outer.adapter != null) {

			Album album = items.get(index);

			AlbumTrackFragment fragment = new AlbumTrackFragment();
			fragment.setAlbum(album);

			FragmentNavigator.addFragment(outer.getActivity(), R.id.vfrag,
					fragment, true);

			outer.getActivity();
		}

	}
}
