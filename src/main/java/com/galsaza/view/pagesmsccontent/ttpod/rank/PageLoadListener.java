/*
 * Handles the adapter's more-action for a song. It passes the songs and position to showSongs,
 * passes 8 to disableOptions, updates the favorite entry, enables the album and artist entries,
 * then shows the options over the list.
 */
package com.galsaza.view.pagesmsccontent.ttpod.rank;

import com.galsaza.adapter.SearchMoreListener;
import com.galsaza.model.AlbumInfo;

import java.util.List;

/**
 * Opens the option menu for a song of the list
 */
final class PageLoadListener implements SearchMoreListener {

	final RankFragment owner;

	PageLoadListener(RankFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onMoreAction(int goTo, List<AlbumInfo> info) {
		owner.showSongs(info, goTo);
		owner.disableOptions(8);
		owner.updateFavoriteOption();
		owner.setAlbumsEnabled(true);
		owner.setArtistsEnabled(true);
		owner.showOptions(owner.songList);
	}

}
