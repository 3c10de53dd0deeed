/*
 * Passes each text result and each error to an optional delegate after the base
 * StringResponseHandler has handled it, adding nothing of its own.
 */
package com.galsaza.action.iheart3;

import com.galsaza.callback.StringResponseHandler;

final class DelegatingStringCallback extends StringResponseHandler {

	final StringResponseHandler delegate;

	DelegatingStringCallback(final StringResponseHandler delegate) {
		this.delegate = delegate;
	}

	@Override
	public final void onText(final String text) {
		super.onText(text);
		if (delegate != null) {
			delegate.onText(text);
		}
	}

	@Override
	public final void onError(final Throwable error) {
		super.onError(error);
		if (delegate != null) {
			delegate.onError(error);
		}
	}
}
