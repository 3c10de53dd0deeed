/*
 * Passes a live station reply, with its key and callback, to IHeartClient.cacheLiveStation, which
 * does the caching and reporting; failures are silently ignored.
 */
package com.galsaza.action.iheart3;

import org.apache.http.Header;

import com.galsaza.callback.EmptyResponseHandler;

final class StringResultHandler extends EmptyResponseHandler {

	final KeyedResultCallback callback;

	final String key;

	StringResultHandler(final KeyedResultCallback callback, final String key) {
		this.callback = callback;
		this.key = key;
	}

	@Override
	public final void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error) {
	}

	@Override
	public final void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody) {
		// A null body reports null for the key and skips cacheLiveStation.
		if (responseBody == null && callback != null) {
			callback.onResult(key, null);
			return;
		}

		final String json = new String(responseBody);
		IHeartClient.cacheLiveStation(key, json, callback);
	}
}
