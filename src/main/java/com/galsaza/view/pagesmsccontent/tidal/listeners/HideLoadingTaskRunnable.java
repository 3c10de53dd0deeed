/*
 * A runnable for the fragment's handler that makes the same showMessageOnUi call, with false and a
 * null message, that the search result listeners use.
 */
package com.galsaza.view.pagesmsccontent.tidal.listeners;

import com.galsaza.app.WAApplication;

/**
 * TidalSearchFragment
 * 
 *
 */
final class HideLoadingTaskRunnable implements Runnable {
	
	final TidalSearchFragment fragment;
	
	HideLoadingTaskRunnable(TidalSearchFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		// 隐藏加载框
		WAApplication.instance.showMessageOnUi(this.fragment.getActivity(),false,null);
	}	

}
