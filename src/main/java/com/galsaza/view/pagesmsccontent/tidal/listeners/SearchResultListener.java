/*
 * Callback for artist searches that keeps the fragment's artist total, offset and list up to date.
 * onSuccess hides the message overlay and the loader and resets the search state before merging
 * the page. It then posts SearchResultUpdateRunnable to the handler, while onFailure posts
 * SearchErrorRunnable.
 */
package com.galsaza.view.pagesmsccontent.tidal.listeners;

import com.galsaza.action.tidal.ListCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.List;

/**
 * 艺人搜索结果处理
 * 
 *
 */
final class SearchResultListener implements ListCallback {
	final TidalSearchFragment  fragment;
	
	SearchResultListener(TidalSearchFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public final void onFailure() {
		WAApplication.instance.showMessageOnUi(this.fragment.getActivity(),false,null);
		
		// 隐藏加载框
		this.fragment.hideLoading();

		// 界面处理
		if (this.fragment.handler != null)
		{
		  this.fragment.handler.post(new SearchErrorRunnable(SearchResultListener.this));
		}		
		
	}

	@Override
	public final void onSuccess(String keyword, final int total,
			final List<TidalMediaItem> items) {
		// The total is stored first, even when the page is empty or null.
		this.fragment.artistTotal = total;
		// 隐藏加载框
		WAApplication.instance.showMessageOnUi(this.fragment.getActivity(),false,null);

		// resetSearchState
		this.fragment.resetSearchState();
		
		// 隐藏加载框
		this.fragment.hideLoading();
		// For example, offset 0 with a 25-item page becomes 25, and the next 25-item page makes it
		// 50.
		SearchResultListener.this.fragment.artistOffset += ((items == null) ? 0 : items.size());
  	    // The first page's list object becomes the artist list, and later pages are added to it.
  	    if (this.fragment.artists == null){
  	    	this.fragment.artists = items;
  	    }else{
  	    	if (items != null)
  	    		this.fragment.artists.addAll(items);
  	    }
  	    // With no handler the list is not redrawn; only the message call is repeated.
  	    if (this.fragment.handler == null) {
			WAApplication.instance.showMessageOnUi(this.fragment.getActivity(),false,null);
		}else {
	  	    // UI刷新
	  	    this.fragment.handler.post(new SearchResultUpdateRunnable(SearchResultListener.this));
		}
	}
	
	
	
	
}
