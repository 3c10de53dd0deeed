package com.galsaza.view.pagesmsccontent.qobuz.user.playlist;

import android.widget.GridView;

import com.pulltorefresh.library.view.t;

/**
 * Each call to onRefresh() refetches the full list through loadPlaylists and the shared load callback.
 */
final class PullRefreshListener implements t<GridView> {
    final PlaylistFragment fragment;
    
    PullRefreshListener(PlaylistFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onRefresh() {
        fragment.loadPlaylists();
    }
}
