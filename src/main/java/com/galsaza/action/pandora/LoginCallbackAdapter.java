/*
 * Moves a login request on to its next step. A successful backup request starts a LoginPollThread
 * that waits for the device to confirm the login. An error goes straight to the PandoraCallback.
 */
package com.galsaza.action.pandora;

import java.util.Map;

import com.galsaza.service.callback.ResultCallback;

final class LoginCallbackAdapter
  implements ResultCallback
{

  final PandoraCallback callback;
  final PandoraLogin owner;

  @Override
  public final void onError(Throwable throwable)
  {
    if (callback != null)
    {
      callback.onError();
    }
  }

  @Override
  public final void onSuccess(Map map)
  {
    // The map contents are not read; success only starts the polling.
    LoginPollThread pollthread = new LoginPollThread(owner, callback);
    pollthread.start();
  }

  LoginCallbackAdapter(PandoraLogin login, PandoraCallback pandoracallback)
  {
    owner = login;
    callback = pandoracallback;
  }
}
