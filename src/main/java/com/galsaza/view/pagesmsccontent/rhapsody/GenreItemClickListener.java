/*
 * Opens an album page for the tapped grid cell by pushing a RhapsodyAlbumFragment built from the
 * owner's album list.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;
import android.widget.AdapterView;

final class GenreItemClickListener implements AdapterView.OnItemClickListener {

	GenreItemClickListener(GenreGridFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		RhapsodyAlbumFragment albumFragment = new RhapsodyAlbumFragment();
		// The grid position is used directly as the list index, with no shift by one as in the
		// list-based listeners.
		albumFragment.setAlbum(owner.genres.get(position));
		RhapsodyContentFragment.pushFragment(owner.getActivity(), albumFragment);
	}

	private final GenreGridFragment owner;
}
