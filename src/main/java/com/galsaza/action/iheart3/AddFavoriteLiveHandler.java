package com.galsaza.action.iheart3;

import android.util.Log;

import org.apache.http.Header;

import com.galsaza.callback.EmptyResponseHandler;

/**
 * logs the live-station add-favorite outcome, then forwards it to delegate when one is present
 */
final class AddFavoriteLiveHandler extends EmptyResponseHandler {

	final EmptyResponseHandler delegate;

	AddFavoriteLiveHandler(final EmptyResponseHandler delegate) {
		this.delegate = delegate;
	}

	@Override
	public final void onFailure(final int arg0, final Header[] arg1, final byte[] responseBody, final Throwable arg3) {
		super.onFailure(arg0, arg1, responseBody, arg3);
		Log.i("IHEART_NEW", "addFavoriteLIVE onFailure: " + arg3.getLocalizedMessage());
		if (delegate != null)
			delegate.onFailure(arg0, arg1, responseBody, arg3);
	}

	@Override
	public final void onSuccess(final int arg0, final Header[] arg1, final byte[] responseBody) {
		// base handling runs first, and the delegate receives the same status, headers and body
		super.onSuccess(arg0, arg1, responseBody);
		Log.i("IHEART_NEW", "addFavoriteLIVE onSuccess: " + new String(responseBody));
		if (delegate != null)
			delegate.onSuccess(arg0, arg1, responseBody);
	}
}
