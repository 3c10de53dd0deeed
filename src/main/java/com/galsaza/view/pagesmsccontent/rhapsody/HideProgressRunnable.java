/*
 * Behaves like HideLoadingRunnable: when run, it calls showMessageOnUi with false and no message
 * for the fragment's activity.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.app.WAApplication;

final class HideProgressRunnable
  implements Runnable
{
  
  final RhapsodyContentFragment fragment;
  
  HideProgressRunnable(final RhapsodyContentFragment aw)
  {
    fragment = aw;
  }
  
  @Override
  public final void run()
  {
    WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
  }
}
