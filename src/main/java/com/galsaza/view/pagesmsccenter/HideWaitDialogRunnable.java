package com.galsaza.view.pagesmsccenter;

import com.galsaza.app.WAApplication;

/**
 * Hides the wait message; passing false with no text clears it.
 */
final class HideWaitDialogRunnable
  implements Runnable
{
  final PlayControlFragment2 owner;
  
  @Override
  public final void run()
  {
    WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
  }
  
  HideWaitDialogRunnable(PlayControlFragment2 fragment) {
      this.owner = fragment;
   }
   
}
