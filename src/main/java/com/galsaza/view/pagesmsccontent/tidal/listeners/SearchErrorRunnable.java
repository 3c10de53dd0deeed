/*
 * Error task for the artist search, posted by the same-package SearchResultListener. It makes the
 * list visible again, hides the search message, sets the empty hint from the artists already
 * loaded and resets the search state. It then shows an error toast and redraws the adapter with
 * those artists.
 */
package com.galsaza.view.pagesmsccontent.tidal.listeners;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.browse.adapter.TidalSearchAdapter;

/**
 * 艺人搜索结果回调-失败-任务
 * 
 *
 */
final class SearchErrorRunnable implements Runnable {
	final SearchResultListener  searchListener;
	
	SearchErrorRunnable(SearchResultListener searchListener){
		this.searchListener = searchListener;
	}

	@Override
	public final void run() {
        searchListener.fragment.listView.setVisibility(View.VISIBLE);
        searchListener.fragment.searchMsgView.setVisibility(View.GONE);
        
        // Unlike the other error tasks, this one also hides the empty hint when artists exist.
        if ((searchListener.fragment.artists == null)
                    || (searchListener.fragment.artists.size() <= 0))
		{   
			searchListener.fragment.emptyHintView.setVisibility(View.VISIBLE);
		}else{
			searchListener.fragment.emptyHintView.setVisibility(View.GONE);
		}

        // resetSearchState
	    searchListener.fragment.resetSearchState();
        
		// 提示错误
		try {
			// A failure in the string lookup, the toast or the adapter calls is swallowed. The
			// visibility changes and the state reset have already happened by then.
			String showSearchError = searchListener.fragment.resources.getString(R.string.sourcemanage_iheart_search_006);
	  	    WAApplication.instance.showToast(searchListener.fragment.getActivity(), showSearchError);
		  	    // 界面处理
	  	    	TidalSearchAdapter adapter = searchListener.fragment.getSearchAdapter();
		  	    if (adapter != null)
		  	    {
		  	    	// Layout type 0 matches the artist update task, so previously loaded artist
		  	    	// pages stay on screen.
		  	    	adapter.setLayoutType(0);
		  	    	adapter.setItems(searchListener.fragment.artists);
		  	    	adapter.notifyDataSetChanged();
		  	    }
		} catch (Exception e) {
		}
	}	

}
