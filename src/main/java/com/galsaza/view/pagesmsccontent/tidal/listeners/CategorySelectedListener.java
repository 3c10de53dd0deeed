/*
 * Handles a pick from the first-level result list. It shows the second tab row and clears earlier
 * results. It then starts a new search of the current searchType, using the picked item's title as
 * the keyword.
 */
package com.galsaza.view.pagesmsccontent.tidal.listeners;

import android.view.View;

import com.galsaza.model.TrackInfo;
import com.galsaza.view.dialog.SearchResultListener;

/**
 * 第一级搜索结果-点击
 * 
 *
 */
final class CategorySelectedListener implements SearchResultListener {
	final TidalSearchFragment   fragment;

	CategorySelectedListener(TidalSearchFragment fragment){
		this.fragment = fragment;
	}

	/**
	 * searchType 0 to 3 selects artists, tracks, albums or playlists; any other value clears the
	 * results but starts no search.
	 */
	@Override
	public final void onResultSelected(TrackInfo item) {
		// 显示tab
		this.fragment.secondTabLayout.setVisibility(View.VISIBLE);
		
		// reset
		this.fragment.clearResults();
		
		// search....
		if (this.fragment.searchType == 0){
			// 艺人
			this.fragment.searchArtists(item.title);
		}else if (1 == this.fragment.searchType){
			// track
			this.fragment.searchTracks(item.title);
		}else if (2 == this.fragment.searchType){
			// album
			this.fragment.searchAlbums(item.title);
		}else if (3 == this.fragment.searchType){
			// playlist
			this.fragment.searchPlaylists(item.title);
		}
	}
}
