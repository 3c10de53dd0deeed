/*
 * Redraws the list from the fragment's accumulated artists with layout type 0. It also sets the
 * empty hint and shows the tab header.
 */
package com.galsaza.view.pagesmsccontent.tidal.listeners;

import android.view.View;

import com.galsaza.browse.adapter.TidalSearchAdapter;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.List;

/**
 * 艺人搜索回调任务执行-更新列表数据
 * 
 *
 */
final class SearchResultUpdateRunnable implements Runnable {
	final SearchResultListener searchListener;

	SearchResultUpdateRunnable(SearchResultListener searchListener){
		this.searchListener = searchListener;
	}

	@Override
	public final void run() {
		TidalSearchAdapter adapter = searchListener.fragment.getSearchAdapter();
		// Nothing happens without an adapter, including the empty hint and the header.
		if (adapter != null){
			List<TidalMediaItem> artists = searchListener.fragment.artists;
			
			if ((artists == null) || (artists.size() <= 0)){
				// 搜索无结果
				searchListener.fragment.emptyHintView.setVisibility(View.VISIBLE);
			}else{
				// 搜索不为空
				searchListener.fragment.emptyHintView.setVisibility(View.GONE);
			}
			searchListener.fragment.tabHeaderView.setVisibility(View.VISIBLE);
			
  	    	// The adapter receives the whole accumulated artist list, not just the latest page.
  	    	adapter.setLayoutType(0);
  	    	adapter.setItems(artists);
  	    	adapter.notifyDataSetChanged();
		}		
	}	

}
