/*
 * Forwards the raw HTTP outcome (status code, headers and body bytes) to another handler after the
 * base handling runs.
 */
package com.galsaza.action;

import org.apache.http.Header;

import com.galsaza.callback.StringResponseHandler;

final class DelegatingCallback extends StringResponseHandler {
	final StringResponseHandler callback;

	DelegatingCallback(StringResponseHandler callback) {
		this.callback = callback;
	}

	/**
	 * This works at the byte level rather than through onText and onError, so the wrapped handler
	 * also gets the status code and headers; a null callback is skipped.
	 */
	@Override
	public void onFailure(int statusCode, Header[] headers,
			byte[] responseBody, Throwable error) {
		super.onFailure(statusCode, headers, responseBody, error);
		if (callback != null) {
			callback.onFailure(statusCode, headers, responseBody, error);
		}
	}

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		if (callback != null) {
			callback.onSuccess(statusCode, headers, responseBody);
		}
	}
}
