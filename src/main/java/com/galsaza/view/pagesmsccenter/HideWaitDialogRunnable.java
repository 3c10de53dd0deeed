/*
 * When run, calls showMessageOnUi with false and no text for the owning fragment's activity, the
 * same call DefaultPanelHideLoadingRunnable makes.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.app.WAApplication;

final class HideWaitDialogRunnable
  implements Runnable
{
  final DefaultPlayControlFragment owner;
  
  @Override
  public final void run()
  {
    WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
  }
  
  HideWaitDialogRunnable(DefaultPlayControlFragment fragment) {
      this.owner = fragment;
   }
   
}
