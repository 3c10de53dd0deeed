/*
 * Logs and forwards the outcome of the live-station add-favorite request to an optional delegate
 * after the base class has seen it; status, headers and body reach the delegate unchanged.
 */
package com.galsaza.action.iheart3;

import android.util.Log;

import org.apache.http.Header;

import com.galsaza.callback.EmptyResponseHandler;

final class AddFavoriteLiveHandler extends EmptyResponseHandler {

	final EmptyResponseHandler delegate;

	AddFavoriteLiveHandler(final EmptyResponseHandler delegate) {
		this.delegate = delegate;
	}

	@Override
	public final void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error) {
		super.onFailure(statusCode, headers, responseBody, error);
		Log.i("IHEART_NEW", "addFavoriteLIVE onFailure: " + error.getLocalizedMessage());
		if (delegate != null)
			delegate.onFailure(statusCode, headers, responseBody, error);
	}

	@Override
	public final void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		// A null body is logged as the word null rather than an empty string, so the two cases can
		// be told apart in the log.
		Log.i("IHEART_NEW", "addFavoriteLIVE onSuccess: " + (responseBody != null ? new String(responseBody) : "null"));
		if (delegate != null)
			delegate.onSuccess(statusCode, headers, responseBody);
	}
}
