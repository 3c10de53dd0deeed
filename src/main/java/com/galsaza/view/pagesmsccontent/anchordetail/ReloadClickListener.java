/*
 * Relays a click to AlbumTrackFragment.addToPreset, holding the fragment it was built with.
 */
package com.galsaza.view.pagesmsccontent.anchordetail;

import android.view.View;

final class ReloadClickListener implements View.OnClickListener {
	final AlbumTrackFragment fragment;

	ReloadClickListener(AlbumTrackFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View v) {
		fragment.addToPreset();
	}
}
