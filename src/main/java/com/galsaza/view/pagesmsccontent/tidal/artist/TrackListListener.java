package com.galsaza.view.pagesmsccontent.tidal.artist;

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
		// A null or empty list does nothing. Otherwise every item is converted to a generic item
		// before showing.
		if ((list != null) && (list.size() > 0)) {
			int i = list.size();
			ArrayList<Object> genericItems = new ArrayList<Object>();
			int j = 0;
		
			while (j < i) {
				genericItems.add(TidalMediaItem.toGenericItem((TidalMediaItem) list.get(j)));
		          j += 1;
		      }
			owner.showSongs(genericItems, index);
			// The header is enabled only in album mode.
			if (owner.isAlbumMode) {
				owner.setHeaderEnabled(true);
			} else {
				owner.setHeaderEnabled(false);
		      }
			owner.refreshRelatedView();
			owner.refreshPlayButton();
			owner.setArtistsEnabled(true);
			owner.setAlbumsEnabled(true);
			owner.refreshListView();
			// Header binding runs last, after the list view refresh.
			owner.bindHeader(owner.trackList);
		}
		return;
	}
 
}
