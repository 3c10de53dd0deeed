package com.galsaza.action.iheart3;

import com.galsaza.callback.StringResponseHandler;

/**
 * runs the base handling first, then forwards the text or the error to delegate when one is set
 */
final class DelegatingStringCallback extends StringResponseHandler {

	final StringResponseHandler delegate;

	DelegatingStringCallback(final StringResponseHandler delegate) {
		this.delegate = delegate;
	}

	@Override
	public final void onText(final String arg0) {
		super.onText(arg0);
		if (delegate != null) {
			delegate.onText(arg0);
		}
	}

	@Override
	public final void onError(final Throwable arg0) {
		super.onError(arg0);
		if (delegate != null) {
			delegate.onError(arg0);
		}
	}
}
