/*
 * Handler for the ungroup command. Unlike the other handlers here, it does not call the base
 * handler's onText or onError.
 */
package com.galsaza.action;

import com.galsaza.callback.StringResponseHandler;

final class UngroupCallback extends StringResponseHandler {
	final StringResponseHandler callback = null;

	@Override
	public void onText(String response) {
		if (callback != null) {
			callback.onText("");
		}
	}

	@Override
	public void onError(Throwable error) {
		if (callback != null) {
			callback.onError(error);
		}
	}
}
