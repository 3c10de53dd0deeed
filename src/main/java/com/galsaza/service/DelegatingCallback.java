/*
 * Passes success maps and errors unchanged to an optional ResultCallback and drops them when none
 * was given.
 */
package com.galsaza.service;

import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

final class DelegatingCallback implements ResultCallback {
   final PlayQueueController device;
   final ResultCallback listener;

   DelegatingCallback(PlayQueueController controller, ResultCallback resultcallback) {
      device = controller;
      listener = resultcallback;
   }

   @Override
   public final void onSuccess(Map map) {
      // A null listener makes both methods no-ops, so callers may pass null when they do not need
      // the result.
      if(listener != null) {
         listener.onSuccess(map);
      }
   }

   @Override
   public final void onError(Throwable throwable) {
      if(listener != null) {
         listener.onError(throwable);
      }
   }
}
