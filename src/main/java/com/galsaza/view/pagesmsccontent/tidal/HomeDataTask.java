/*
 * Hides the home fragment's progress message. HomeRefreshTask posts it 20 seconds late, so the
 * message also goes away when no reply comes.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import com.galsaza.app.WAApplication;

final class HomeDataTask implements Runnable {
  final TidalHomeFragment fragment;

  HomeDataTask(TidalHomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
  }
}
