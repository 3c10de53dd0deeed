/*
 * Turns a pull-to-refresh gesture on the albums list into a fresh load of favorite albums through
 * the fragment's loadAlbums, ignoring which view was pulled.
 */
package com.galsaza.view.pagesmsccontent.qobuz.favorites;

import android.widget.ListView;

import com.pulltorefresh.library.view.OnRefreshListener;
import com.pulltorefresh.library.view.PullToRefreshBase;

final class AlbumsRefreshListener implements OnRefreshListener<ListView> {

	final AlbumsFragment fragment;

	AlbumsRefreshListener(AlbumsFragment fragment){
		this.fragment = fragment;
	}
	public void onRefresh(PullToRefreshBase<ListView> refreshView)
	{
		this.fragment.loadAlbums();
	}

}
