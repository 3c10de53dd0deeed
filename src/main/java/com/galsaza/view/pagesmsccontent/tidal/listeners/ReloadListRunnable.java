/*
 * Running this task only invokes the fragment's hideLoading; it holds no state beyond the fragment
 * reference.
 */
package com.galsaza.view.pagesmsccontent.tidal.listeners;

/**
 * TidalSearchFragment
 * 
 *
 */
final class ReloadListRunnable implements Runnable {
	final TidalSearchFragment            fragment;
	
	ReloadListRunnable(TidalSearchFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public final void run() {
        // 隐藏加载框
		this.fragment.hideLoading();
	}	
	
}
