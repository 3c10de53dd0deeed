/*
 * Relays the speaker's reply to an Alexa language query. Each text or error result first goes
 * through the base handler, then to the wrapped callback if one was given.
 */
package com.galsaza.action;

import com.galsaza.callback.StringResponseHandler;

final class AlexaGetLanguageCallback extends StringResponseHandler {
	final StringResponseHandler callback;

	AlexaGetLanguageCallback(StringResponseHandler callback) {
		this.callback = callback;
	}

	@Override
	public void onText(String response) {
		super.onText(response);
		if (callback != null) {
			callback.onText(response);
		}
	}

	@Override
	public void onError(Throwable error) {
		super.onError(error);
		if (callback != null) {
			callback.onError(error);
		}
	}
}
