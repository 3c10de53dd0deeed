/*
 * Opens the album page for a tapped grid cell. The position indexes the owner's items list, and
 * the new page is pushed through pushFragment with the owner's activity.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;
import android.widget.AdapterView;

final class RhapsodyGridItemClickListener implements AdapterView.OnItemClickListener {
	final RhapsodyGridFragment owner;

	RhapsodyGridItemClickListener(RhapsodyGridFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		RhapsodyAlbumFragment albumFragment = new RhapsodyAlbumFragment();
		albumFragment.setAlbum(this.owner.items.get(position));
		RhapsodyContentFragment.pushFragment(this.owner.getActivity(), albumFragment);
	}
}
