/*
 * Redraws the list from the fragment's accumulated albums using layout type 2. It also sets the
 * empty hint and shows the tab header.
 */
package com.galsaza.view.pagesmsccontent.tidal.listeners;

import android.view.View;

import com.galsaza.browse.adapter.TidalSearchAdapter;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.List;

/**
 * 
 * 第四级任务-更新列表数据
 * 
 *
 */
final class FourthSearchUpdateRunnable implements Runnable {
	final FourthSearchListener fourthSearchListener;

	FourthSearchUpdateRunnable(FourthSearchListener fListener){
		this.fourthSearchListener = fListener;
	}

	@Override
	public final void run() {
        TidalSearchAdapter adapter = this.fourthSearchListener.fragment.getSearchAdapter();
    	// Without an adapter nothing changes, not even the empty hint or the header.
    	if (adapter != null){
	      
	      List<TidalMediaItem> albums = this.fourthSearchListener.fragment.albums;
	      
	      // A null or empty album list shows the empty hint; a single album is enough to hide it.
	      if ((albums == null) || (albums.size() <= 0))
	      {
	    	  this.fourthSearchListener.fragment.emptyHintView.setVisibility(View.VISIBLE);
	      }
	      else
	      {
	    	  this.fourthSearchListener.fragment.emptyHintView.setVisibility(View.GONE);
	      }
	      
	      this.fourthSearchListener.fragment.tabHeaderView.setVisibility(View.VISIBLE);
	      
	      adapter.setLayoutType(2);
	      adapter.setItems(albums);
	      adapter.notifyDataSetChanged();
    	}
	}	

}
