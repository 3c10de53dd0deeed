/*
 * Converts a selected list of media items into AlbumInfo entries through the media item's
 * toGenericItem. It shows them as songs for the given item id. It then refreshes the fragment's
 * save, favorite, subscribe, artist, album and append options and opens the options over the list
 * view.
 */
package com.galsaza.view.pagesmsccontent.tidal.listeners;

import com.galsaza.model.AlbumInfo;
import com.galsaza.browse.adapter.OnItemSelectListener;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.ArrayList;
import java.util.List;

/**
 * TidalSearchFragment回调接口-转换搜索结果并刷新列表
 * 
 *
 */
final class ListLoadedCallback implements OnItemSelectListener {
	final TidalSearchFragment   fragment;

	ListLoadedCallback(TidalSearchFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public final void onItemSelect(final int itemId, List<TidalMediaItem> items)
	{
	    // A null or empty list does nothing, so no option state changes and no options are opened.
	    if ((items != null) && (items.size() > 0)) {
	    	int _size = items.size();
			List<AlbumInfo> _searchResults = new ArrayList<AlbumInfo>();
			
			TidalMediaItem item = null;
			// One entry is made per item, kept in input order; for example, three items give three
			// AlbumInfo entries.
			for (int i = 0; i < _size; i++) {
			  item = items.get(i);
			  _searchResults.add(TidalMediaItem.toGenericItem(item));
			}
			this.fragment.showSongs(_searchResults, itemId);
			// Saving is turned off, while the artist and album choices are turned on for this
			// selection.
			this.fragment.setSaveEnabled(false);
			this.fragment.updateFavoriteOption();
			this.fragment.setSubscribed();
	
			this.fragment.setArtistsEnabled(true);
			this.fragment.setAlbumsEnabled(true);
			this.fragment.updateAppendOption();
			
		    this.fragment.showOptions(this.fragment.listView);
	    }
	}
	

}
