/*
 * Runs on the home fragment's handler after a failed load. It clears the shared
 * TidalBaseFragment.isLoading flag and shows a toast with the sourcemanage_tidal_login_007 string.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class HomeErrorTask implements Runnable {
  final HomeLoadCallback callback;

  HomeErrorTask(HomeLoadCallback callback) {
    this.callback = callback;
  }

  @Override
  public final void run() {
    TidalBaseFragment.isLoading = false;
    WAApplication.instance.showToast(this.callback.fragment.getActivity(),
        this.callback.fragment.resources.getString(R.string.sourcemanage_tidal_login_007));
  }
}
