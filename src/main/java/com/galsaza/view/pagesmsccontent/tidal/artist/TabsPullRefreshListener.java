/*
 * Handles pull gestures on the tabs list. A pull down only ends the refresh animation. A pull up
 * requests the next page of the current tab.
 */
package com.galsaza.view.pagesmsccontent.tidal.artist;

import com.pulltolist.pulltorefresh.PullRefreshCallback;
import com.pulltolist.pulltorefresh.PullToRefreshLayout;

final class TabsPullRefreshListener implements PullRefreshCallback {

  final TidalTabsFragment owner;

  TabsPullRefreshListener(TidalTabsFragment tidaltabsfragment) {
    owner = tidaltabsfragment;
  }

  @Override
  public final void onRefresh(PullToRefreshLayout layout) {
    TidalTabsFragment.noop();
    layout.refreshCompleted();
    if (owner.adapter == null) {
      return;
    } else {
      return;
    }
  }

  @Override
  public final void onLoadMore(PullToRefreshLayout layout) {
    // The load-more spinner closes before the request starts. The tab's total field is used as the
    // offset, where the first page from TabCheckedListener uses 0. A tabIndex outside 0 to 2 sends
    // nothing.
    layout.loadmoreCompleted();
    if (owner.tabIndex == 0) {
      TidalTabsFragment.requestTab(owner, owner.items.get(0).codec, owner.sourceId,
          owner.artistsTotal);
    } else if (owner.tabIndex == 1) {
      TidalTabsFragment.requestTab(owner, owner.items.get(1).codec, owner.sourceId,
          owner.genresTotal);
    } else if (owner.tabIndex == 2) {
      TidalTabsFragment.requestTab(owner, owner.items.get(2).codec, owner.sourceId,
          owner.tracksTotal);
    }
  }


}
