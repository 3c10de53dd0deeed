/*
 * A runnable whose single step calls the fragment's hideLoading, so the loader can be hidden by
 * posting this task.
 */
package com.galsaza.view.pagesmsccontent.tidal.listeners;

/**
 * TidalSearchFragment
 * 
 *
 */
final class RefreshListRunnable implements Runnable {
	final TidalSearchFragment            fragment;
	
	RefreshListRunnable(TidalSearchFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public final void run() {
        // 隐藏加载框
		this.fragment.hideLoading();
	}	
	
}
