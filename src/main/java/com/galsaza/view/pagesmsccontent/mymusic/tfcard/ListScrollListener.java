/*
 * Serves as the scroll listener that bindListeners installs on TfCardMusicFragment's list. Both
 * callbacks have empty bodies, so scrolling alone triggers no loading; paging is left to
 * PullRefreshListener.
 */
package com.galsaza.view.pagesmsccontent.mymusic.tfcard;

import android.widget.AbsListView;

final class ListScrollListener implements AbsListView.OnScrollListener {
    final TfCardMusicFragment fragment;

    ListScrollListener(TfCardMusicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onScrollStateChanged(AbsListView absListView, int scrollState) {
    }

    @Override
    public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
