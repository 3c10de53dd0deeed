/*
 * Passes each success map and error straight through to the wrapped result callback, adding no
 * behaviour.
 */
package com.galsaza.service;

import java.util.Map;

import com.galsaza.service.callback.ResultCallback;

final class PlayRangeCallback implements ResultCallback {
    final ResultCallback target;

    PlayRangeCallback(ResultCallback target) {
       this.target = target;
    }

	@Override
	public void onError(Throwable error) {
		 target.onError(error);
	}

	@Override
	public void onSuccess(Map data) {
		target.onSuccess(data);
	}
 }
