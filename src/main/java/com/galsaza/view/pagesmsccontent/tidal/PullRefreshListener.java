/*
 * Ends each pull on the home page's pull layout at once. Method a marks the refresh complete and
 * method b the load-more, and neither loads any data.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import com.pulltolist.pulltorefresh.PullToRefreshLayout;
import com.pulltolist.pulltorefresh.e;

final class PullRefreshListener implements e {
  final TidalHomeFragment fragment;

  PullRefreshListener(TidalHomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a(PullToRefreshLayout layout) {
    layout.refreshCompleted();
  }

  @Override
  public final void b(PullToRefreshLayout layout) {
    layout.loadmoreCompleted();
  }
}
