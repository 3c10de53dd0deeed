/*
 * Handles pull gestures on the list: a pull-down refresh ends at once, and a pull-up asks for more
 * tracks.
 */
package com.galsaza.view.pagesmsccontent.detail.anchor;

import com.pulltolist.pulltorefresh.PullRefreshCallback;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;

final class RefreshListener implements PullRefreshCallback {
  @Override
  public void onRefresh(PullToRefreshLayout listener) {
    AnchorDetailFragment.doNothing();
    listener.refreshCompleted();
    fragment.adapter.setScrolling(false);
  }

  @Override
  public void onLoadMore(PullToRefreshLayout listener) {
    // page advances only when the last page gave tracks; otherwise the same page is requested
    // again.
    if (fragment.hasMore) {
      fragment.page++;
    }
    fragment.loadAlbumTracks();
  }

  RefreshListener(AnchorDetailFragment fragment) {
    this.fragment = fragment;
  }

  final AnchorDetailFragment fragment;
}
