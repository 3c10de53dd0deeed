/*
 * Runnable posted on the fragment's handler that swaps in a new song list and redraws it.
 */
package com.galsaza.view.pagesmsccontent.ttpod.rank;

import com.galsaza.model.AlbumInfo;

import java.util.List;

/**
 * Reactor to an update to the list
 */
final class ListUpdater implements Runnable {

	final RankFragment owner;
	final List<AlbumInfo> songs;

	ListUpdater(RankFragment owner, List<AlbumInfo> songs) {
		this.owner = owner;
		this.songs = songs;
	}

	@Override
	public final void run() {
		owner.adapter.setResults(songs);
		owner.adapter.notifyDataSetChanged();
		// Runs after setResults so the play-state check compares against the new songs.
		owner.refreshPlayState();
	}

}
