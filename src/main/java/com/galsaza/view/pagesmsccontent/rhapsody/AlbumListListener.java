/*
 * Handles album list loads for RhapsodyGridFragment, counting failed loads and handing successful
 * results to the grid's adapter.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.view.View;
import com.galsaza.action.rhapsody.ListCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.rhapsody.Album;

import java.util.List;

final class AlbumListListener implements ListCallback<Album> {
	final RhapsodyGridFragment owner;

	AlbumListListener(RhapsodyGridFragment owner) {
		this.owner = owner;
		this.failureCount = 0;
	}
	
	/**
	 * The count lives as long as the listener, and the fragment keeps one listener. So fail, fail,
	 * load, fail leaves the count at 1.
	 */
	private int failureCount;
	
	// The empty view is shown after three failed loads in a row
	@Override
	public final void onError(Throwable error) {
		WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
		this.failureCount += 1;
		if (this.failureCount >= 3) {
			owner.emptyLayout.setVisibility(View.VISIBLE);
			owner.emptyText.setText(owner.resources.getString(com.galsaza.MusicMecca.R.string.txt_msg_search_empty));
		}
	}
	
	@Override
	public final void onLoaded(List<Album> albums) {
		WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
		this.failureCount = 0;
		// The loaded list replaces owner.items, so a later onActivityCreated reuses it instead of
		// fetching again.
		owner.items = albums;
		owner.adapter.setAlbums(owner.items);
	}
}
