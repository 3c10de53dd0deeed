/*
 * A task that does nothing but call hideLoading on the fragment when it runs, for use with a
 * handler post.
 */
package com.galsaza.view.pagesmsccontent.tidal.listeners;

/**
 * TidalSearchFragment
 * 
 *
 */
final class RefreshPageRunnable implements Runnable {
	final TidalSearchFragment            fragment;
	
	RefreshPageRunnable(TidalSearchFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public final void run() {
        // 隐藏加载框
		this.fragment.hideLoading();
	}	
}
