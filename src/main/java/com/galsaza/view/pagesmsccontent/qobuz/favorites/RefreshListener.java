/*
 * Relays the list's pull-to-refresh gesture to loadFavorites, which hides the info layout, shows a
 * loading message and fetches the favorite tracks again.
 */
package com.galsaza.view.pagesmsccontent.qobuz.favorites;

import android.widget.ListView;

import com.pulltorefresh.library.view.PullToRefreshBase;
import com.pulltorefresh.library.view.s;

final class RefreshListener implements s<ListView> {
	final FavoriteTracksFragment owner;

	RefreshListener(FavoriteTracksFragment parent) {
		owner = parent;
	}

	@Override
	public void onRefresh(PullToRefreshBase<ListView> refreshView) {
		owner.loadFavorites();
	}
}
