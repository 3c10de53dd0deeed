/*
 * Hides the loading message on the login fragment's activity, reached through the
 * UserInfoRunnable's callback, when the device reports that no user is logged in.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import com.galsaza.app.WAApplication;

final class NotLoginRunnable
  implements Runnable
{
  
  final UserInfoRunnable runnable;
  
  NotLoginRunnable(UserInfoRunnable userinforunnable)
  {
    runnable = userinforunnable;
  }
  
  @Override
  public final void run()
  {
    WAApplication.instance.showMessageOnUi(runnable.callback.fragment.getActivity(), false, null);
  }
}
