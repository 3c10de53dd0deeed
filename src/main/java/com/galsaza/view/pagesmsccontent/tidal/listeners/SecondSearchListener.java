/*
 * Playlist search callback. On failure it hides the message overlay and posts
 * SecondSearchErrorRunnable. On success it resets the search state, hides the loader, records the
 * total, advances the offset and merges the page into the fragment's playlists. It then posts
 * SecondSearchUpdateRunnable. Posting is skipped when the handler is null.
 */
package com.galsaza.view.pagesmsccontent.tidal.listeners;

import com.galsaza.action.tidal.ListCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.List;

/**
 * 搜索结果处理-播放列表
 * 
 *
 */
final class SecondSearchListener implements ListCallback {
	final TidalSearchFragment fragment;

	SecondSearchListener(TidalSearchFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public final void onFailure() {
		WAApplication.instance.showMessageOnUi(this.fragment.getActivity(),false,null);
		// 界面处理
		if (this.fragment.handler != null)
		{
		  this.fragment.handler.post(new SecondSearchErrorRunnable(SecondSearchListener.this));
		}		
	}

	@Override
	public final void onSuccess(String keyword, final int total,
			final List<TidalMediaItem> items) {
		WAApplication.instance.showMessageOnUi(this.fragment.getActivity(),false,null);

		this.fragment.resetSearchState();
		
		// 隐藏加载框
		this.fragment.hideLoading();
        this.fragment.playlistTotal = total;
        // A null page leaves the offset unchanged. For example, 10 plus a 15-item page gives 25.
        this.fragment.playlistOffset += ((items != null) ? items.size() : 0);
  	    // The first non-null page is kept as the list itself, and later pages are appended to it.
  	    if (this.fragment.playlists == null){
  	    	this.fragment.playlists = items;
  	    }else{
  	    	if (items != null)
  	    		this.fragment.playlists.addAll(items);
  	    }

  	    // UI刷新
  	    if (this.fragment.handler != null)
  	    {
  	    	this.fragment.handler.post(new SecondSearchUpdateRunnable(SecondSearchListener.this));
  	    }
	}
	
	
	
}
