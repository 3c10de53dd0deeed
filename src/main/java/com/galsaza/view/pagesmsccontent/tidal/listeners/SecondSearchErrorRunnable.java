/*
 * Error task for the playlist search. It restores the list view, hides the search message and the
 * loader, shows the empty hint when no playlists are loaded and resets the search state. It then
 * shows an error toast and redraws the adapter with the playlists kept from earlier pages.
 */
package com.galsaza.view.pagesmsccontent.tidal.listeners;

import android.view.View;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.browse.adapter.TidalSearchAdapter;

/**
 * 
 * 第二级搜索结果Error处理
 * 
 *
 */
final class SecondSearchErrorRunnable implements Runnable {
	final SecondSearchListener secondSearchListener;
	
	SecondSearchErrorRunnable(SecondSearchListener secondSearchListener){
		this.secondSearchListener = secondSearchListener;
	}

	@Override
	public final void run() {
        this.secondSearchListener.fragment.listView.setVisibility(View.VISIBLE);
        this.secondSearchListener.fragment.searchMsgView.setVisibility(View.GONE);
        // 隐藏加载框
        this.secondSearchListener.fragment.hideLoading();
        
        // The hint is only ever turned on here. When playlists exist, its visibility is left as it
        // was.
        if ((this.secondSearchListener.fragment.playlists == null)
                    || (this.secondSearchListener.fragment.playlists.size() <= 0))
		{
			this.secondSearchListener.fragment.emptyHintView.setVisibility(View.VISIBLE);
		}

        // resetSearchState
        this.secondSearchListener.fragment.resetSearchState();
	    		
		// 提示错误
		try {
			// Exceptions from the string lookup, the toast or the adapter are caught and ignored,
			// after the view and state changes above are done.
			String showSearchError = this.secondSearchListener.fragment.resources.getString(R.string.sourcemanage_iheart_search_006);
	  	    WAApplication.instance.showToast(this.secondSearchListener.fragment.getActivity(), showSearchError);
		  	// 界面处理
		    TidalSearchAdapter adapter = this.secondSearchListener.fragment.getSearchAdapter();
		  	if (adapter != null)
		  	{
		  		// Layout type 3 is the playlist layout that SecondSearchUpdateRunnable also uses.
		  		adapter.setLayoutType(3);
		  		adapter.setItems(this.secondSearchListener.fragment.playlists);
		  		adapter.notifyDataSetChanged();
		  	}
		} catch (Exception e) {
		}
	}	

}
