/*
 * Wraps another empty-response handler for the add-favorite request: each success or failure first
 * runs the base class handling, is logged under the IHEART_NEW tag, and is then passed unchanged
 * to the delegate when one was given.
 */
package com.galsaza.action.iheart3;

import android.util.Log;

import org.apache.http.Header;

import com.galsaza.callback.EmptyResponseHandler;

final class AddFavoriteHandler extends EmptyResponseHandler {

	/**
	 * Handler that receives every callback after logging; it may be null, and then results are
	 * only logged.
	 */
	final EmptyResponseHandler delegate;

	AddFavoriteHandler(final EmptyResponseHandler delegate) {
		this.delegate = delegate;
	}

	@Override
	public final void onFailure(final int statusCode, final Header[] headers, final byte[] responseBody, final Throwable error) {
		super.onFailure(statusCode, headers, responseBody, error);
		// a failed connection delivers no body
		final String body = responseBody == null ? "" : new String(responseBody);
		Log.i("IHEART_NEW", "addFavorite onFailure :      " + body + "     " + error.getMessage());
		if (delegate != null) {
			delegate.onFailure(statusCode, headers, responseBody, error);
		}
	}

	@Override
	public final void onSuccess(final int statusCode, final Header[] headers, final byte[] responseBody) {
		super.onSuccess(statusCode, headers, responseBody);
		Log.i("IHEART_NEW", "addFavorite  onSuccess: " + (responseBody == null ? "" : new String(responseBody)));
		if (delegate != null) {
			delegate.onSuccess(statusCode, headers, responseBody);
		}
	}
}
