/*
 * Receives the reply to the fetch started by HomeRefreshTask. On either outcome it hides the
 * progress message and then, if the fragment has a handler, posts HomeErrorTask or HomeResultTask
 * to do the follow-up on that handler's thread. The BaseItem result itself is not passed on.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import com.galsaza.action.tidal.BaseItemCallback;
import com.galsaza.app.WAApplication;
import com.galsaza.model.tidal.BaseItem;

final class HomeLoadCallback implements BaseItemCallback {
  final TidalHomeFragment fragment;

  HomeLoadCallback(TidalHomeFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onError() {
    WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
    if (this.fragment.handler != null) {
      this.fragment.handler.post(new HomeErrorTask(this));
    }
  }

  @Override
  public final void onSuccess(BaseItem result) {
    WAApplication.instance.showMessageOnUi(this.fragment.getActivity(), false, null);
    if (this.fragment.handler != null) {
      this.fragment.handler.post(new HomeResultTask(this));
    }
  }
}
