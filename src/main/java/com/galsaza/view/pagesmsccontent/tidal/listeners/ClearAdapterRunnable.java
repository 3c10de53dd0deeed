/*
 * A posted task that empties the search adapter's item list and tells the adapter its data
 * changed, so the list redraws with no rows.
 */
package com.galsaza.view.pagesmsccontent.tidal.listeners;

import com.galsaza.browse.adapter.TidalSearchAdapter;

/**
 * TidalSearchFragment
 * 
 *
 */
final class ClearAdapterRunnable implements Runnable {
	final TidalSearchFragment            fragment;
	
	ClearAdapterRunnable(TidalSearchFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public final void run() {
	      // Does nothing when the list view or the adapter is null; a null item list is skipped,
	      // but the adapter is still notified.
	      if (this.fragment.listView != null) {
  	    	TidalSearchAdapter adapter = this.fragment.getSearchAdapter();
  	    	if (adapter != null){
  	        // clear adapter
  		        if (adapter.getItems() != null) {
  		          adapter.getItems().clear();
  		        }
  		        adapter.notifyDataSetChanged();
  	    	}
	      }
	}	
	
}
