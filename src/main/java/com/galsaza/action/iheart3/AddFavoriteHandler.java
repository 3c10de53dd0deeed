package com.galsaza.action.iheart3;

import android.util.Log;

import org.apache.http.Header;

import com.galsaza.callback.EmptyResponseHandler;

/**
 * logs the add-favorite outcome and forwards both callbacks unchanged to delegate, if one is set
 */
final class AddFavoriteHandler extends EmptyResponseHandler {

	final EmptyResponseHandler delegate;

	AddFavoriteHandler(final EmptyResponseHandler delegate) {
		this.delegate = delegate;
	}

	@Override
	public final void onFailure(final int arg0, final Header[] arg1, final byte[] responseBody, final Throwable arg3) {
		// base handling runs before the delegate sees the failure
		super.onFailure(arg0, arg1, responseBody, arg3);
		// a failed connection delivers no body
		final String body = responseBody == null ? "" : new String(responseBody);
		Log.i("IHEART_NEW", "addFavorite onFailure :      " + body + "     " + arg3.getMessage());
		if (delegate != null) {
			delegate.onFailure(arg0, arg1, responseBody, arg3);
		}
	}

	@Override
	public final void onSuccess(final int arg0, final Header[] arg1, final byte[] responseBody) {
		super.onSuccess(arg0, arg1, responseBody);
		// the body is decoded with the platform default charset for logging only
		Log.i("IHEART_NEW", "addFavorite  onSuccess: " + new String(responseBody));
		if (delegate != null) {
			delegate.onSuccess(arg0, arg1, responseBody);
		}
	}
}
