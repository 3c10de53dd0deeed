/*
 * Passes the raw "QueueContext" string from a result map to the listener, and forwards errors.
 * When the listener is null, both paths do nothing.
 */
package com.galsaza.service;

import java.util.Map;

import com.galsaza.service.callback.ResultCallback;

final class RawQueueContextCallback implements ResultCallback {
	final StringErrorCallback listener;

	RawQueueContextCallback(StringErrorCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onSuccess(Map data) {
		if (listener != null)
			try {
				// A missing key throws NullPointerException here, and the catch below turns it
				// into onError.
				String context = data.get("QueueContext").toString();
				listener.onSuccess(context);
			} catch (Exception e) {
				e.printStackTrace();
				if (listener != null)
					listener.onError(e);
			}

	};

	@Override
	public void onError(Throwable error) {
		if (listener != null)
			listener.onError(error);
	}
}
