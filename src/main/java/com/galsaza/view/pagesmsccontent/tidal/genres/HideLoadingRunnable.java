/*
 * Runnable that calls showMessageOnUi with false and no text for the genres fragment's activity,
 * opposite to the please-wait call.
 */
package com.galsaza.view.pagesmsccontent.tidal.genres;

import com.galsaza.app.WAApplication;

final class HideLoadingRunnable
  implements Runnable
{
  final GenresFragment fragment;
  
  HideLoadingRunnable(GenresFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void run()
  {
    WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
  }
}
