/*
 * Listens on the album header's play icon. Each click runs togglePlayback, which pauses, resumes
 * or queues the album from its first item.
 */
package com.galsaza.view.pagesmsccontent.iheart2;

import android.view.View;

final class PlayToggleClickListener implements View.OnClickListener {
	final AlbumInfoFragment fragment;
	
	PlayToggleClickListener(AlbumInfoFragment AlbumInfoFragment) {
		this.fragment = AlbumInfoFragment;
	}
	
	@Override
	public final void onClick(View view) {
		AlbumInfoFragment.togglePlayback(fragment);
	}
}
