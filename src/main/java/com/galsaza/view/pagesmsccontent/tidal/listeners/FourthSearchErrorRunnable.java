/*
 * Runs on the fragment's handler after an album search fails. It restores the list view, hides the
 * search message and the loader, and resets the search state. It then shows an error toast and
 * redraws the adapter with the albums that were already loaded.
 */
package com.galsaza.view.pagesmsccontent.tidal.listeners;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.browse.adapter.TidalSearchAdapter;

/**
 * 专辑搜索错误回调
 * 
 *
 */
final class FourthSearchErrorRunnable implements Runnable {
	final FourthSearchListener fourthSearchListener;
	
	FourthSearchErrorRunnable(FourthSearchListener fourthSearchListener){
		this.fourthSearchListener = fourthSearchListener;
	}

	@Override
	public final void run() {
        this.fourthSearchListener.fragment.hideLoading();
        this.fourthSearchListener.fragment.listView.setVisibility(View.VISIBLE);
        this.fourthSearchListener.fragment.searchMsgView.setVisibility(View.GONE);
        // The empty hint is only turned on here. When albums exist, its visibility is left as it
        // was.
        if ((this.fourthSearchListener.fragment.albums == null)
                    || (this.fourthSearchListener.fragment.albums.size() <= 0))
		{
        	this.fourthSearchListener.fragment.emptyHintView.setVisibility(View.VISIBLE);
		}

		this.fourthSearchListener.fragment.resetSearchState();
	    		
		// 提示错误
		try {
			// Any exception from the string lookup, the toast or the adapter calls is caught and
			// dropped, and the view changes above stay in place.
			String showSearchError = this.fourthSearchListener.fragment.resources.getString(R.string.sourcemanage_iheart_search_006);
	  	    WAApplication.instance.showToast(this.fourthSearchListener.fragment.getActivity(), showSearchError);
		  	// 界面处理
		    TidalSearchAdapter adapter = this.fourthSearchListener.fragment.getSearchAdapter();
		  	if (adapter != null)
		  	{
		  		// Layout type 2 is the album layout that the album update task also uses, so pages
		  		// loaded before the failed one stay on screen.
		  		adapter.setLayoutType(2);
		  		adapter.setItems(this.fourthSearchListener.fragment.albums);
		  		adapter.notifyDataSetChanged();
		  	}
		} catch (Exception e) {
		}
	}	

}
