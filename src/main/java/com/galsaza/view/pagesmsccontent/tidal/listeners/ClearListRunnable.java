/*
 * A runnable that clears the search adapter's current item list and asks the adapter to redraw the
 * list view.
 */
package com.galsaza.view.pagesmsccontent.tidal.listeners;

import com.galsaza.browse.adapter.TidalSearchAdapter;

/**
 * TidalSearchFragment
 * 
 *
 */
final class ClearListRunnable implements Runnable {
	final TidalSearchFragment  fragment;
	
	ClearListRunnable(TidalSearchFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public final void run() {
      // Needs a non-null list view and adapter; a null items list is left alone, and the adapter
      // is notified anyway.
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
