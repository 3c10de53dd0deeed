/*
 * Completes a queue replacement by clearing the application's wifiConnected flag on success.
 * Errors are ignored.
 */
package com.galsaza.service;

import com.galsaza.app.WAApplication;

import java.util.Map;

import com.galsaza.service.callback.ResultCallback;

final class QueueReplaceDoneCallback implements ResultCallback {
    final QueueReplaceCallback owner;

    QueueReplaceDoneCallback(QueueReplaceCallback owner) {
       this.owner = owner;
    }

    @Override
    public final void onSuccess(Map data) {
       // While wifiConnected stays false, QueueReplaceCallback skips further replacements.
       WAApplication.instance.wifiConnected = false;
    }

	@Override
	public void onError(Throwable error) {
		
	}
 }
