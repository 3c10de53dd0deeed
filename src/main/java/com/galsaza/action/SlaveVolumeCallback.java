/*
 * Forwards the getStatus reply for a slave to the caller's handler after the base handler has run;
 * errors also have their stack trace printed before they are forwarded.
 */
package com.galsaza.action;

import com.galsaza.callback.StringResponseHandler;

final class SlaveVolumeCallback extends StringResponseHandler {
	final StringResponseHandler delegate;

	SlaveVolumeCallback(StringResponseHandler delegate) {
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
		error.printStackTrace();
		if (delegate != null)
			delegate.onError(error);
	}
}
