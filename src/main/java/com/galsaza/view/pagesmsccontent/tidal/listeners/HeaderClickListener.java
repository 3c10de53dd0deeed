/*
 * Each click shows the fragment's search dialog, passing the clicked view to show, and then calls
 * the fragment's getActivity.
 */
package com.galsaza.view.pagesmsccontent.tidal.listeners;

import android.view.View;

/**
 * TidalSearchFragment
 */
final class HeaderClickListener implements View.OnClickListener{
	final TidalSearchFragment fragment;
	
	HeaderClickListener(TidalSearchFragment fragment){
		this.fragment = fragment;
	}
	
	 @Override
     public final void onClick(View v) {
		 this.fragment.searchDialog.show(v);
		 this.fragment.getActivity();
     }

}
