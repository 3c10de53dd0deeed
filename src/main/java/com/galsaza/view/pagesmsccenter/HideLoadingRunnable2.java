package com.galsaza.view.pagesmsccenter;

import com.galsaza.app.WAApplication;

/**
 * Hides the wait message when it is posted.
 */
final class HideLoadingRunnable2
  implements Runnable
{
  final PlayControlFragment2 owner;
  
  @Override
  public final void run()
  {
    WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
  }
  
  HideLoadingRunnable2(PlayControlFragment2 fragment) {
      this.owner = fragment;
   }
   
}
