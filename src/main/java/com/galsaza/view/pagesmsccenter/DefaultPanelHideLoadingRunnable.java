/*
 * When run, calls showMessageOnUi with false and no text for the owning fragment's activity.
 * HideWaitDialogRunnable makes the same call.
 */
package com.galsaza.view.pagesmsccenter;

import com.galsaza.app.WAApplication;

final class DefaultPanelHideLoadingRunnable
  implements Runnable
{
  final DefaultPlayControlFragment owner;
  
  @Override
  public final void run()
  {
    WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
  }
  
  DefaultPanelHideLoadingRunnable(DefaultPlayControlFragment fragment) {
      this.owner = fragment;
   }
   
}
