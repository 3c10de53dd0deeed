/*
 * Passes the reply to an unmask command only to the base StringResponseHandler; no caller receives
 * the result.
 */
package com.galsaza.action;

import com.galsaza.callback.StringResponseHandler;

final class SlaveUnmaskCallback extends StringResponseHandler {
	final CallbackOwner target;

	SlaveUnmaskCallback() {
		target = null;
	}

	@Override
	public final void onText(String responseString) {
		super.onText(responseString);
	}

	@Override
	public final void onError(Throwable error) {
		super.onError(error);
	}
}
