/*
 * Redraws the list from the fragment's accumulated tracks with layout type 1, showing the tab
 * header and setting the empty hint. It then makes the same showMessageOnUi call the listener made
 * on success.
 */
package com.galsaza.view.pagesmsccontent.tidal.listeners;

import android.view.View;

import com.galsaza.app.WAApplication;
import com.galsaza.browse.adapter.TidalSearchAdapter;
import com.galsaza.model.tidal.TidalMediaItem;

import java.util.List;

/**
 * 
 * 第三级任务-更新列表数据
 * 
 *
 */
final class ThirdSearchUpdateRunnable implements Runnable {
	final ThirdSearchListener thirdSearchListener;

	ThirdSearchUpdateRunnable(ThirdSearchListener sListener){
		this.thirdSearchListener = sListener;
	}

	@Override
	public final void run() {
		TidalSearchAdapter adapter = this.thirdSearchListener.fragment.getSearchAdapter();
    	// Every step, including the final message call, is skipped when the adapter is null.
    	if (adapter != null){
	      
	      List<TidalMediaItem> tracks = this.thirdSearchListener.fragment.tracks;
	      
	      this.thirdSearchListener.fragment.tabHeaderView.setVisibility(View.VISIBLE);
	      
	      // 判断是否有结果
	      if ((tracks == null) || (tracks.size() <= 0)){
	    	  this.thirdSearchListener.fragment.emptyHintView.setVisibility(View.VISIBLE);
	      }else{
	    	  this.thirdSearchListener.fragment.emptyHintView.setVisibility(View.GONE);
	      }
	      
	      adapter.setLayoutType(1);
	      adapter.setItems(tracks);
	      adapter.notifyDataSetChanged();	
	      // This repeats the call from ThirdSearchListener.onSuccess, now from inside the posted
	      // task.
	      WAApplication.instance.showMessageOnUi(thirdSearchListener.fragment.getActivity(),false,null);
    	}
	}	

}
