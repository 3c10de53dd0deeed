/*
 * Wraps a StringResponseHandler so that the base handler's onText or onError runs first and the
 * same result is then passed to the wrapped handler, if one was given.
 */
package com.galsaza.action;

import com.galsaza.callback.StringResponseHandler;

final class ForwardingCallback extends StringResponseHandler {
	final StringResponseHandler delegate;

	ForwardingCallback(StringResponseHandler delegate) {
		this.delegate = delegate;
	}

	@Override
	public final void onText(String responseString) {
		super.onText(responseString);
		if (delegate != null)
			delegate.onText(responseString);
	}

	@Override
	public final void onError(Throwable error) {
		super.onError(error);
		if (delegate != null)
			delegate.onError(error);
	}
}
