/*
 * Scroll callbacks for the search list. Revealed rows trigger an icon lookup by their position,
 * and the scroll position value toggles the tab host. The scroll-state callback only fetches the
 * adapter.
 */
package com.galsaza.view.pagesmsccontent.tidal.listeners;

import android.view.View;
import android.widget.AbsListView;

import com.galsaza.adapter.ScrollStateListener;
import com.galsaza.browse.adapter.TidalSearchAdapter;

/**
 * TidalSearchFragment回调接口-滚动监听处理器
 * 
 *
 */
final class ListScrollListener extends ScrollStateListener {
	final TidalSearchFragment   fragment;

	ListScrollListener(TidalSearchFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public final void onScrollStateChange(int scrollState){
      TidalSearchAdapter adapter = this.fragment.getSearchAdapter();
      if (adapter == null) {
        return;
      }
	}


	@Override
	public final void onItemRevealed(AbsListView view, int position){
	    // Each revealed item position is forwarded to lookupItemIcon.
	    this.fragment.lookupItemIcon(position);
	}

	@Override
	public final void onScrollPosition(int scrollState){
		// Any positive value shows the tab host. Zero or a negative value hides it with GONE, so
		// it takes no layout space.
		if (scrollState > 0)
		{
			this.fragment.tabHostLayout.setVisibility(View.VISIBLE);
		}
		else
		{
			this.fragment.tabHostLayout.setVisibility(View.GONE);
		}
      
	}
}
