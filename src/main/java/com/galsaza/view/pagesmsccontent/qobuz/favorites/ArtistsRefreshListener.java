/*
 * Starts a fresh favorite-artist load whenever the user pulls the artists list, ignoring which
 * view was pulled.
 */
package com.galsaza.view.pagesmsccontent.qobuz.favorites;

import android.widget.ListView;

import com.pulltorefresh.library.view.OnRefreshListener;
import com.pulltorefresh.library.view.PullToRefreshBase;

final class ArtistsRefreshListener implements OnRefreshListener<ListView> {

	final ArtistsFragment fragment;
	
	ArtistsRefreshListener(ArtistsFragment fragment){
		this.fragment = fragment;
	}
	
	public void onRefresh(PullToRefreshBase<ListView> refreshView){
		this.fragment.loadArtists();
	}
}
