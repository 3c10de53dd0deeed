/*
 * Runnable that calls showMessageOnUi for the fragment's activity with false and a null message
 * when run.
 */
package com.galsaza.view.pagesmsccontent.rhapsody;

import com.galsaza.app.WAApplication;

final class HideLoadingRunnable
  implements Runnable
{
  
  final RhapsodyContentFragment fragment;
  
  HideLoadingRunnable(final RhapsodyContentFragment aw)
  {
    fragment = aw;
  }
  
  @Override
  public final void run()
  {
    WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
  }
}
