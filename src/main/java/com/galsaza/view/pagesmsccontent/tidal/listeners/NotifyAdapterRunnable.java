/*
 * A posted task that tells the search adapter its data changed, so the list redraws, without
 * touching the items.
 */
package com.galsaza.view.pagesmsccontent.tidal.listeners;

import com.galsaza.browse.adapter.TidalSearchAdapter;

/**
 * TidalSearchFragment
 * 
 *
 */
final class NotifyAdapterRunnable implements Runnable {
	final TidalSearchFragment fragment;
	
	NotifyAdapterRunnable(TidalSearchFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public final void run() {
	      // Skipped when either the list view or the adapter is null.
	      if (this.fragment.listView != null) {
  	    	TidalSearchAdapter adapter = this.fragment.getSearchAdapter();
  	    	if (adapter != null){
  		        adapter.notifyDataSetChanged();
  	    	}
	      }
	}	
	
}
