package com.galsaza.view.pagesmsccontent.ttpod.rank;

import com.galsaza.adapter.MoreClickListener;
import com.galsaza.model.AlbumInfo;

import java.util.List;

/**
 * Opens the option menu for a song of the list
 */
final class PageLoadListener implements MoreClickListener {

	final RankFragment owner;

	PageLoadListener(RankFragment owner) {
		this.owner = owner;
	}

	@Override
	public final void onMoreClick(int goTo, List<AlbumInfo> info) {
		owner.setOptionItems(info, goTo);
		owner.setRemoveVisible(false);
		owner.prepareOptions();
		owner.setAddToQueueVisible(true);
		owner.setAddToPlaylistVisible(true);
		owner.showOptionMenu(owner.songList);
	}

}
