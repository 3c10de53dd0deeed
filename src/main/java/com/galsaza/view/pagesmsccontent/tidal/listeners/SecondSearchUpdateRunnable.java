/*
 * Redraws the list from the fragment's accumulated playlists with layout type 3, after showing the
 * tab header and setting the empty hint.
 */
package com.galsaza.view.pagesmsccontent.tidal.listeners;

import android.view.View;

import com.galsaza.browse.adapter.TidalSearchAdapter;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.List;

/**
 * 
 * 第二级任务-更新列表数据
 * 
 *
 */
final class SecondSearchUpdateRunnable implements Runnable {
	final SecondSearchListener secondSearchListener;

	SecondSearchUpdateRunnable(SecondSearchListener secondSearchListener){
		this.secondSearchListener = secondSearchListener;
	}

	@Override
	public final void run() {
		TidalSearchAdapter adapter = this.secondSearchListener.fragment.getSearchAdapter();
    	// With no adapter, the task changes nothing at all.
    	if (adapter != null){
	      
	      List<TidalMediaItem> playlists = 	this.secondSearchListener.fragment.playlists;
	      
	      this.secondSearchListener.fragment.tabHeaderView.setVisibility(View.VISIBLE);
	      // Null or empty playlists show the empty hint; a single playlist is enough to hide it.
	      if ((playlists == null) || (playlists.size() <= 0))
	      {
	    	  this.secondSearchListener.fragment.emptyHintView.setVisibility(View.VISIBLE);
	      }
	      else
	      {
	        this.secondSearchListener.fragment.emptyHintView.setVisibility(View.GONE);
	      }
	      adapter.setLayoutType(3);
	      adapter.setItems(playlists);
	      adapter.notifyDataSetChanged();	
    	}
	}	

}
