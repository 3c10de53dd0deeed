/*
 * Runs on the fragment's handler after PlayModeCallback succeeds. It sets favorite state 1 and
 * then toasts collect_msc_ok.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class PlayModeOkRunnable
  implements Runnable
{
  final PlayModeCallback owner;
  
  @Override
  public final void run()
  {
    owner.owner.setFavoriteState(1);
    WAApplication.instance.showToast(owner.owner.getActivity(), owner.owner.getString(R.string.collect_msc_ok));
  }
  
  PlayModeOkRunnable(PlayModeCallback callback) {
      this.owner = callback;
   }
   
}
