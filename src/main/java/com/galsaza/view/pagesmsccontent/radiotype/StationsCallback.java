/*
 * Receives the outcome of a playback request started by StationsActionListener; both the error and
 * the success map are ignored, so playback results never change the station screen.
 */
package com.galsaza.view.pagesmsccontent.radiotype;

import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

final class StationsCallback
  implements ResultCallback
{
  final StationsActionListener listener;

  StationsCallback(StationsActionListener listener)
  {
    this.listener = listener;
  }

  @Override
  public void onError(Throwable error)
  {
  }

  @Override
  public void onSuccess(Map map)
  {
  }
}
