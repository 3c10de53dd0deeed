/*
 * Starts a reload of the home page. It shows the pleasewait message and schedules HomeDataTask to
 * hide it after 20000 ms. It then asks TidalAuthManager to fetch an item for the fragment's
 * source, and the fragment's HomeLoadCallback receives the answer.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import com.galsaza.MusicMecca.R;
import com.galsaza.action.tidal.TidalAuthManager;
import com.galsaza.app.WAApplication;

final class HomeRefreshTask implements Runnable {
  final HomeRefreshListener listener;

  HomeRefreshTask(HomeRefreshListener listener) {
    this.listener = listener;
  }

  @Override
  public final void run() {
    WAApplication.instance.showMessageOnUi(this.listener.fragment.getActivity(), true, this.listener.fragment.resources.getString(R.string.pleasewait));
    this.listener.fragment.handler.postDelayed(new HomeDataTask(this.listener.fragment), 20000);
    TidalAuthManager.getInstance().fetchSimpleItem(this.listener.fragment.sourceName, "Tidal", this.listener.fragment.loadCallback);
  }
}
