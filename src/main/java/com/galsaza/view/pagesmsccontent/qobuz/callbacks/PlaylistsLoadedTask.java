/*
 * Runnable run after the list arrives: in track mode isFavorite becomes true only if
 * containsCurrentTrack finds the current track in the list; then the progress message is hidden
 * and the options are shown with that state.
 */
package com.galsaza.view.pagesmsccontent.qobuz.callbacks;

import java.util.List;

import com.galsaza.app.WAApplication;

final class PlaylistsLoadedTask implements Runnable {
	final PlaylistRequestCallback owner;
	final List tracks;

	PlaylistsLoadedTask(PlaylistRequestCallback parent, List list) {
		owner = parent;
		tracks = list;
	}

	@Override
	public void run() {
		// Outside track mode the list is never examined and isFavorite is always cleared.
		boolean isAllFavorited = false;
		if (owner.owner.isTrackMode) {
			isAllFavorited = owner.owner.containsCurrentTrack(tracks);
		}
		if (isAllFavorited) {
			owner.owner.isFavorite = true;
		} else {
			owner.owner.isFavorite = false;
		}
		WAApplication.instance.showMessageOnUi(owner.owner.getActivity(), false, null);

		// load more options
		owner.owner.showOptions(owner.owner.contentView);
	}
}
