/*
 * Shows the login-failed dialog, with its title, message and OK text taken from string resources,
 * and wires the fragment's retryListener to the button. IHeartLoginCallback posts this when the
 * token is missing.
 */
package com.galsaza.view.pagesmsccontent.iheart;

import com.galsaza.MusicMecca.R;
import com.galsaza.view.pagesmsccontent.dialogutil.DialogHelper;

final class LoginFailedRunnable
  implements Runnable
{
  
  final IHeartLoginCallback callback;
  
  LoginFailedRunnable(IHeartLoginCallback iheartlogincallback)
  {
    callback = iheartlogincallback;
  }
  
  @Override
  public final void run()
  {
    DialogHelper.showDialog(callback.fragment.getActivity(), callback.fragment.getString(R.string.ihr_login_failed_title), callback.fragment.getString(R.string.ihr_login_fialed_message), callback.fragment.getString(R.string.ihr_ok), callback.fragment.retryListener);
  }
}
