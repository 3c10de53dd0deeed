/*
 * Track search callback. onFailure hides the message overlay and posts ThirdSearchErrorRunnable.
 * onSuccess hides the overlay and the loader, resets the search state, stores the total, advances
 * the offset and merges the page into the fragment's tracks. It then posts
 * ThirdSearchUpdateRunnable. Without a handler, neither task is posted.
 */
package com.galsaza.view.pagesmsccontent.tidal.listeners;

import com.galsaza.action.tidal.ListCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.List;

/**
 * 搜索结果处理-曲目
 * 
 *
 */
final class ThirdSearchListener implements ListCallback {
	final TidalSearchFragment fragment;

	ThirdSearchListener(TidalSearchFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public final void onFailure() {
		WAApplication.instance.showMessageOnUi(this.fragment.getActivity(),false,null);
		// 界面处理
		if (this.fragment.handler != null)
		{
		  this.fragment.handler.post(new ThirdSearchErrorRunnable(ThirdSearchListener.this));
		}		
	}

	@Override
	public final void onSuccess(String keyword, final int total,
			final List<TidalMediaItem> items) {
		WAApplication.instance.showMessageOnUi(this.fragment.getActivity(),false,null);

		// resetSearchState
		this.fragment.resetSearchState();
		
		// 隐藏加载框
		this.fragment.hideLoading();
        this.fragment.trackTotal = total;
        // For example, offset 30 and a 30-item page give 60, and a null page adds 0.
        this.fragment.trackOffset += ((items != null) ? items.size() : 0);
  	    // The first page becomes the track list, and later pages are appended to it with addAll.
  	    if (this.fragment.tracks == null){
  	    	this.fragment.tracks = items;
  	    }else{
  	    	if (items != null)
  	    		this.fragment.tracks.addAll(items);
  	    }

  	    // UI刷新
  	    if (this.fragment.handler != null){
  	    	this.fragment.handler.post(new ThirdSearchUpdateRunnable(ThirdSearchListener.this));
  	    }
	}
	
	
	
}
