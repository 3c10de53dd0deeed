/*
 * Relays a click on the view it is attached to into AlbumTrackFragment.onPlayClicked, holding the
 * fragment it was built with.
 */
package com.galsaza.view.pagesmsccontent.anchordetail;

import android.view.View;

final class LoadMoreClickListener implements View.OnClickListener {
	final AlbumTrackFragment fragment;

	LoadMoreClickListener(AlbumTrackFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		fragment.onPlayClicked();
	}
}
