/*
 * Applies a loaded playlist list to PlaylistsFragment. An empty result shows the empty view and
 * hides the section title; otherwise the list is labelled, sorted and handed to the adapter and
 * the index bar.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import android.util.Log;
import android.view.View;

import com.galsaza.action.rhapsody.ListCallback;
import com.galsaza.app.WAApplication;

import java.util.Collections;
import java.util.List;

final class PlaylistsListener implements ListCallback {
	final PlaylistsFragment owner;

	PlaylistsListener(PlaylistsFragment owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onError(Throwable error) {
		WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
	}
	
	@Override
	public final void onLoaded(List playlists) {
		// Null and empty results are treated alike, and owner.playlists keeps its previous
		// contents.
		if ((playlists == null) || (playlists.size() == 0)) {
			// INVISIBLE keeps the title's space in the layout, unlike GONE.
			owner.titleLayout.setVisibility(View.INVISIBLE);
			PlaylistsFragment.showEmptyView(owner.contentView, true, owner.resources.getString(com.galsaza.MusicMecca.R.string.create_playlists_to_play));
			return;
		}
		owner.titleLayout.setVisibility(View.VISIBLE);
		PlaylistsFragment.showEmptyView(owner.contentView, false, null);
		owner.playlists = PlaylistsFragment.labelSections(playlists);
		// Sorting runs on the list that labelSections returned, before the index bar is rebuilt
		// from it.
		Collections.sort(owner.playlists, owner.playlistComparator);
		owner.playlistAdapter.setPlaylists(owner.playlists);
		Log.i("RHAPSODY", "playlistListener size:" + owner.playlists.size());
		owner.updateIndexBar(owner.playlists);
		WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
	}
}
