package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.galsaza.browse.adapter.OnMyMusicMoreListener;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.ArrayList;
import java.util.List;

final class PlaylistLoadCallback
	implements OnMyMusicMoreListener
{

	PlaylistLoadCallback(TidalMyMusicFragment tidalmymusicfragment)
	{
		host = tidalmymusicfragment;
	}

	@Override
	public final void onMoreClick(int i, List<TidalMediaItem> list)
	{
		// A null or empty list does nothing. Otherwise each item goes through toGenericItem before
		// the host updates, ending with the options popup over the list.
		if (list != null && list.size() > 0)
		{
			int size = list.size();
			ArrayList arraylist = new ArrayList();
			for (int j = 0; j < size; j++)
				arraylist.add(TidalMediaItem.toGenericItem(list.get(j)));
			host.showSongs(arraylist, i);
			host.setSaveEnabled(true);
			host.updateFavoriteOption();
			host.setSubscribed();
			host.setArtistsEnabled(true);
			host.setAlbumsEnabled(true);
			host.updateAppendOption();
			host.showOptions(host.listView);
		}
	}

	final TidalMyMusicFragment host;
}
