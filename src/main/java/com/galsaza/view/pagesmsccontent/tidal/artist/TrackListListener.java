/*
 * Turns a track's "more" click into the fragment's options panel. It converts the list to
 * AlbumInfo items, shows them with the clicked index, sets which options are enabled, and opens
 * the panel over the track list.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.model.AlbumInfo;
import com.galsaza.browse.adapter.OnTracksMoreListener;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.ArrayList;
import java.util.List;

final class TrackListListener implements OnTracksMoreListener {

	final TidalTracksFragment owner;
	TrackListListener(TidalTracksFragment tidaltracksfragment)
	{
		owner = tidaltracksfragment;
	}

	@Override
	public final void onTracksMore(int index, List<TidalMediaItem> list) {
		// A null or empty list does nothing at all.
		if ((list != null) && (list.size() > 0)) {
			int i = list.size();
			ArrayList<AlbumInfo> genericItems = new ArrayList<AlbumInfo>();
			int j = 0;
		
			while (j < i) {
				genericItems.add(TidalMediaItem.toGenericItem(list.get(j)));
		          j += 1;
		      }
			owner.showSongs(genericItems, index);
			// Saving is enabled only in album mode, while the remaining option setters run for
			// every non-empty list.
			if (owner.isAlbumMode) {
				owner.setSaveEnabled(true);
			} else {
				owner.setSaveEnabled(false);
		      }
			owner.updateFavoriteOption();
			owner.setSubscribed();
			owner.setArtistsEnabled(true);
			owner.setAlbumsEnabled(true);
			owner.updateAppendOption();
			owner.showOptions(owner.trackList);
		}
		return;
	}
 
}
