/*
 * Hides the loading message on the login fragment's activity, reached through the
 * UserInfoRunnable's callback, after the device reports an action timeout.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import com.galsaza.app.WAApplication;

final class LoginTimeoutRunnable
  implements Runnable
{

  final UserInfoRunnable runnable;

  LoginTimeoutRunnable(UserInfoRunnable userinforunnable)
  {
    runnable = userinforunnable;
  }

  @Override
  public final void run()
  {
    WAApplication.instance.showMessageOnUi(runnable.callback.fragment.getActivity(), false, null);
  }
}
