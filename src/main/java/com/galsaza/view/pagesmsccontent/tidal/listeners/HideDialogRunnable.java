/*
 * A posted task that calls the application's showMessageOnUi with false and a null message for the
 * fragment's activity, the same call the search listeners make.
 */
package com.galsaza.view.pagesmsccontent.tidal.listeners;

import com.galsaza.app.WAApplication;

/**
 * TidalSearchFragment
 * 
 *
 */
final class HideDialogRunnable implements Runnable {
	
	final TidalSearchFragment fragment;
	
	HideDialogRunnable(TidalSearchFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		// 隐藏加载框
		WAApplication.instance.showMessageOnUi(this.fragment.getActivity(),false,null);
		
	}	

}
