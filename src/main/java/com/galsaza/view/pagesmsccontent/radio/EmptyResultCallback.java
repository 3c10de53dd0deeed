/*
 * Receives the outcome of a playback request started by CategoryCallback and ignores both success
 * and error, so a failed play shows nothing to the user.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

final class EmptyResultCallback
  implements ResultCallback
{
  final CategoryCallback callback;

  EmptyResultCallback(CategoryCallback callback)
  {
    this.callback = callback;
  }

  @Override
  public final void onError(Throwable error)
  {
  }

  @Override
  public final void onSuccess(Map result)
  {
  }
}
