/*
 * Receives album search results. On failure it hides the message overlay and posts an error task.
 * On success it updates the album total, the offset and the accumulated list, then posts a task
 * that redraws the list from that shared state. Both posts are skipped when the fragment has no
 * handler.
 */
package com.galsaza.view.pagesmsccontent.tidal.listeners;

import com.galsaza.action.tidal.ListCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.List;

/**
 * 搜索结果处理-专辑
 * 
 *
 */
final class FourthSearchListener implements ListCallback {
	final TidalSearchFragment fragment;

	FourthSearchListener(TidalSearchFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public final void onFailure() {
		WAApplication.instance.showMessageOnUi(this.fragment.getActivity(),false,null);
		// 界面处理
		if (this.fragment.handler != null)
		{
		  this.fragment.handler.post(new FourthSearchErrorRunnable(FourthSearchListener.this));
		}		
	}

	@Override
	public final void onSuccess(String keyword, final int total,
			final List<TidalMediaItem> items) {
		WAApplication.instance.showMessageOnUi(this.fragment.getActivity(),false,null);

		this.fragment.resetSearchState();
		
		// 隐藏加载框
		this.fragment.hideLoading();
        this.fragment.albumTotal = total;
        // The offset grows by the page size. For example, offset 20 plus a 20-item page gives 40,
        // and a null page adds 0.
        this.fragment.albumOffset += ((items != null) ? items.size() : 0);
  	    // The first page is kept by reference and later pages are appended to it, so that list
  	    // must accept addAll.
  	    if (this.fragment.albums == null){
  	    	this.fragment.albums = items;
  	    }else{
  	    	if (items != null)
  	    		this.fragment.albums.addAll(items);
  	    }

  	    // UI刷新
  	    if (this.fragment.handler != null){
  	    	this.fragment.handler.post(new FourthSearchUpdateRunnable(FourthSearchListener.this));
  	    }
	}
	
	
	
}
