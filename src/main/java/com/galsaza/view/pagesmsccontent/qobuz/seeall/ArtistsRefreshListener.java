/*
 * On pull-to-refresh, moves SeeAllArtistsFragment's offset past the artists already held, then
 * runs LoadArtistsRunnable directly on the calling thread.
 */
package com.galsaza.view.pagesmsccontent.qobuz.seeall;

import android.widget.ListView;

import com.pulltorefresh.library.view.PullToRefreshBase;
import com.pulltorefresh.library.view.s;

final class ArtistsRefreshListener implements s<ListView> {
    final SeeAllArtistsFragment fragment;

    ArtistsRefreshListener(SeeAllArtistsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        if (fragment.artists != null) {
            // With 20 artists held, offset becomes 20; a null list leaves offset unchanged.
            fragment.offset = fragment.artists.size();
        }
        new LoadArtistsRunnable(fragment).run();
    }
}
