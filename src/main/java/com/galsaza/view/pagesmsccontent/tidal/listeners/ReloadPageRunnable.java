/*
 * A runnable that calls the fragment's hideLoading and nothing else, meant to be posted rather
 * than called directly.
 */
package com.galsaza.view.pagesmsccontent.tidal.listeners;

/**
 * TidalSearchFragment
 * 
 *
 */
final class ReloadPageRunnable implements Runnable {
	final TidalSearchFragment            fragment;
	
	ReloadPageRunnable(TidalSearchFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public final void run() {
        // 隐藏加载框
		this.fragment.hideLoading();
	}	
}
