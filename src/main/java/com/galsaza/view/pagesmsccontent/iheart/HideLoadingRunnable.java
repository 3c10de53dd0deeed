/*
 * Hides the loading message for the login fragment held by a LoginSubmitClickListener. It calls
 * showMessageOnUi with false and no text, as a Runnable that can be posted to a handler.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import com.galsaza.app.WAApplication;

final class HideLoadingRunnable
  implements Runnable
{
  
  final LoginSubmitClickListener listener;
  
  HideLoadingRunnable(LoginSubmitClickListener loginsubmitclicklistener)
  {
    listener = loginsubmitclicklistener;
  }
  
  @Override
  public final void run()
  {
    WAApplication.instance.showMessageOnUi(listener.fragment.getActivity(), false, null);
  }
}
