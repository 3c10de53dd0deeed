/*
 * A douban LoginListener whose success path ends in favorite state 0. Both outcomes clear the wait
 * message and drop all pending handler work. Failure sets state 1 at once and toasts
 * collect_msc_disable. Success posts PlayModeAltOkRunnable, which sets state 0 and toasts
 * collect_msc_none.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.action.douban.LoginListener;

final class PlayModeAltCallback
  implements LoginListener
{
  final DefaultPlayControlFragment owner;
  
  @Override
  public final void onFailure()
  {
    WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
    // removeCallbacksAndMessages(null) removes every queued callback and message on this handler,
    // not only those from this flow.
    if (owner.handler != null)
      owner.handler.removeCallbacksAndMessages(null);
    owner.setFavoriteState(1);
    WAApplication.instance.showToast(owner.getActivity(), owner.getString(R.string.collect_msc_disable));
  }
  
  @Override
  public final void onSuccess()
  {
    WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
    if (owner.handler != null)
      owner.handler.removeCallbacksAndMessages(null);
    if (owner.handler != null)
      owner.handler.post(new PlayModeAltOkRunnable(this));
  }
  
  PlayModeAltCallback(DefaultPlayControlFragment fragment) {
      this.owner = fragment;
   }
   
}
