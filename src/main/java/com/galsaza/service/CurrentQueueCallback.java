/*
 * Forwards a queue result unchanged to the wrapped listener, but reports every failure as a fixed
 * "Browse Current Queue Failed." exception.
 */
package com.galsaza.service;

import org.teleal.cling.support.c.a.b.a.QueueContextItem;

final class CurrentQueueCallback implements QueueCallback {
	final QueueCallback listener;

	CurrentQueueCallback(QueueCallback listener) {
		this.listener = listener;
	}

	@Override
	public void onResult(QueueContextItem data) {
		listener.onResult(data);
	}

	@Override
	public void onFailure(Throwable error) {
		// The original error is dropped, so the listener sees only this generic message.
		listener.onFailure(new Exception("Browse Current Queue Failed."));
	}
}
