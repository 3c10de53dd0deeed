/*
 * Runs on the fragment's handler after PlayModeAltCallback succeeds. It sets favorite state 0 and
 * then toasts collect_msc_none.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class PlayModeAltOkRunnable
  implements Runnable
{
  final PlayModeAltCallback owner;
  
  @Override
  public final void run()
  {
    owner.owner.setFavoriteState(0);
    WAApplication.instance.showToast(owner.owner.getActivity(), owner.owner.getString(R.string.collect_msc_none));
  }
  
  PlayModeAltOkRunnable(PlayModeAltCallback callback) {
      this.owner = callback;
   }
   
}
