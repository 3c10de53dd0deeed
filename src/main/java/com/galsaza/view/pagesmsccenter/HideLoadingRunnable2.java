package com.galsaza.view.pagesmsccenter;

import com.galsaza.app.WAApplication;

/**
 * Hides the wait message when it is posted.
 */
final class HideLoadingRunnable2
  implements Runnable
{
  final DefaultPlayControlFragment owner;
  
  @Override
  public final void run()
  {
    WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
  }
  
  HideLoadingRunnable2(DefaultPlayControlFragment fragment) {
      this.owner = fragment;
   }
   
}
