/*
 * Forwards the reply to a slave-rename request to the caller's handler after the base handler has
 * run, and prints successful replies to standard output; a null delegate is skipped.
 */
package com.galsaza.action;

import com.galsaza.callback.StringResponseHandler;

final class SlaveDeviceNameCallback extends StringResponseHandler {
	final StringResponseHandler delegate;

	SlaveDeviceNameCallback(StringResponseHandler l) {
		this.delegate = l;
	}

	@Override
	public final void onText(String responseString) {
		super.onText(responseString);
		System.out.println("setSlaveDeviceName: ok"+responseString);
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
