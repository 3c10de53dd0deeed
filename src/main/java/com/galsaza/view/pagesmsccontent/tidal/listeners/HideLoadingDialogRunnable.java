/*
 * A runnable whose one step passes the fragment's activity, false and null to showMessageOnUi,
 * matching the call the search callbacks make on completion.
 */
package com.galsaza.view.pagesmsccontent.tidal.listeners;

import com.galsaza.app.WAApplication;

/**
 * TidalSearchFragment
 * 
 *
 */
final class HideLoadingDialogRunnable implements Runnable {
	
	final TidalSearchFragment fragment;
	
	HideLoadingDialogRunnable(TidalSearchFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		// 隐藏加载框
		WAApplication.instance.showMessageOnUi(this.fragment.getActivity(),false,null);
		
	}	

}
