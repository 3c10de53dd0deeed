/*
 * A task that calls WAApplication's showMessageOnUi with false and no message for the fragment's
 * current activity, as the search listeners do.
 */
package com.galsaza.view.pagesmsccontent.tidal.listeners;

import com.galsaza.app.WAApplication;

/**
 * TidalSearchFragment
 * 
 *
 */
final class HideLoadingRunnable implements Runnable {
	final TidalSearchFragment            fragment;

	HideLoadingRunnable(TidalSearchFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		WAApplication.instance.showMessageOnUi(this.fragment.getActivity(),false,null);
		
	}	
	
}
