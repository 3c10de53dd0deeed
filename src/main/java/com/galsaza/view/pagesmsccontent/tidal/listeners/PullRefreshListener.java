/*
 * Handles two pull-to-refresh callbacks. a clears the fragment's results and marks the refresh
 * completed. b marks load-more completed and repeats the keyword search for the active search
 * type.
 */
package com.galsaza.view.pagesmsccontent.tidal.listeners;

import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.pulltolist.pulltorefresh.e;
import com.galsaza.browse.adapter.TidalSearchAdapter;

/**
 * TidalSearchFragment
 * 
 *
 */
final class PullRefreshListener implements e {
	final TidalSearchFragment fragment;
	
	PullRefreshListener(TidalSearchFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public final void a(PullToRefreshLayout pullToRefreshLayout) {
        //下拉刷新操作
		this.fragment.clearResults();
        // refreshCompleted runs right after clearing, so the layout does not wait for any search.
        pullToRefreshLayout.refreshCompleted();
        TidalSearchAdapter adapter = this.fragment.getSearchAdapter();
        if (adapter == null) {
          return;
        }
      }

	/**
	 * The search reuses fragment.keyword. searchType 0 to 3 picks artists, tracks, albums or
	 * playlists, and any other value starts nothing.
	 */
	@Override
	public final void b(PullToRefreshLayout pullToRefreshLayout) {
      // 上拉加载更多
      pullToRefreshLayout.loadmoreCompleted();
      // 区分不同的搜索类型
	  if (this.fragment.searchType == 0){
			// 艺人
		  this.fragment.searchArtists(this.fragment.keyword);
	  }else if (1 == this.fragment.searchType){
			// track
		  this.fragment.searchTracks(this.fragment.keyword);
	  }else if (2 == this.fragment.searchType){
			// album
		  this.fragment.searchAlbums(this.fragment.keyword);
	  }else if (3 == this.fragment.searchType){
			// playlist
		  this.fragment.searchPlaylists(this.fragment.keyword);
	  }
    }
 
}
