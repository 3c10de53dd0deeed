/*
 * Hides the loading message for an IHeartLoginFragment's activity when run, by calling
 * showMessageOnUi with false and no text.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import com.galsaza.app.WAApplication;

final class HideLoadingTaskRunnable
  implements Runnable
{
  
  final IHeartLoginFragment fragment;
  
  HideLoadingTaskRunnable(IHeartLoginFragment iheartloginfragment)
  {
    fragment = iheartloginfragment;
  }
  
  @Override
  public final void run()
  {
    WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
  }
}
