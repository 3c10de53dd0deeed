/*
 * Opens the song options for a track's more button. The tracks and tapped index are handed to the
 * options menu and the favourite and append items are refreshed. Album and artist entries are
 * turned off, and the menu is shown over the list.
 */
package com.galsaza.view.pagesmsccontent.anchordetail;

import com.galsaza.adapter4.OnXmlyProgramMoreListener;
import com.galsaza.model.AlbumInfo;
import com.galsaza.view.pagesmsccontent.SongOptionsFragment;

import java.util.List;

final class TrackLoadListener implements OnXmlyProgramMoreListener {

	private final AlbumTrackFragment outer;

	TrackLoadListener(AlbumTrackFragment outer) {
		this.outer = outer;

	}

	@Override
	public final void onMoreClick(int index, List<AlbumInfo> tracks) {
		outer.showSongs(tracks, index);
		outer.updateFavoriteOption();

		SongOptionsFragment songFragment = outer;
		if (songFragment.isActive()) {
			// Option 4 is forced on for track lists. updateFavoriteOption must run first so that this
			// item exists.
			songFragment.optionItems.get(4).visible = true;
		}
		outer.updateAppendOption();
		outer.setAlbumsEnabled(false);
		outer.setArtistsEnabled(false);
		outer.showOptions(outer.listView);
	}
}
