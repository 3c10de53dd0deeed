/*
 * Error task for the track search. It restores the list view, hides the search message and the
 * loader, shows the empty hint for an empty track list and resets the search state. It then shows
 * an error toast and redraws the adapter with the tracks already loaded.
 */
package com.galsaza.view.pagesmsccontent.tidal.listeners;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.browse.adapter.TidalSearchAdapter;

/**
 * Tracks搜索结果Error处理
 * 
 *
 */
final class ThirdSearchErrorRunnable implements Runnable {
	final ThirdSearchListener thirdSearchListener;
	
	ThirdSearchErrorRunnable(ThirdSearchListener thirdSearchListener){
		this.thirdSearchListener = thirdSearchListener;
	}

	@Override
	public final void run() {
        this.thirdSearchListener.fragment.listView.setVisibility(View.VISIBLE);
        this.thirdSearchListener.fragment.searchMsgView.setVisibility(View.GONE);
        this.thirdSearchListener.fragment.hideLoading();
        // No branch hides the hint, so when tracks are loaded it keeps its prior visibility.
        if ((this.thirdSearchListener.fragment.tracks == null)
                    || (this.thirdSearchListener.fragment.tracks.size() <= 0))
		{
			this.thirdSearchListener.fragment.emptyHintView.setVisibility(View.VISIBLE);
		}

        // resetSearchState
        this.thirdSearchListener.fragment.resetSearchState();
	    		
		// 提示错误
		try {
			// Any exception in this block is swallowed; the steps before it have already been
			// applied.
			String showSearchError = this.thirdSearchListener.fragment.resources.getString(R.string.sourcemanage_iheart_search_006);
	  	    WAApplication.instance.showToast(thirdSearchListener.fragment.getActivity(), showSearchError);
		  	// 界面处理
	  	    TidalSearchAdapter adapter = this.thirdSearchListener.fragment.getSearchAdapter();
		  	if (adapter != null)
		  	{
		  		// Layout type 1 is the track layout that ThirdSearchUpdateRunnable also uses.
		  		adapter.setLayoutType(1);
		  		adapter.setItems(this.thirdSearchListener.fragment.tracks);
		  		adapter.notifyDataSetChanged();
		  	}
		} catch (Exception e) {
		}
	}	

}
