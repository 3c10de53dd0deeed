/*
 * When the adapter's main action is clicked, posts a HomeRefreshTask to the home fragment's
 * handler instead of running it inline.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import com.galsaza.browse.adapter.OnMainActionListener;

final class HomeRefreshListener implements OnMainActionListener {
  final TidalHomeFragment fragment;

  HomeRefreshListener(TidalHomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onActionClick() {
    this.fragment.handler.post(new HomeRefreshTask(this));
  }
}
