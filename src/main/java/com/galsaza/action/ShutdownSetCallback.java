/*
 * Reports the setShutdown reply text or error to a ResultListener after the base handler runs;
 * with a null listener only the base handling happens.
 */
package com.galsaza.action;

import com.galsaza.callback.StringResponseHandler;

final class ShutdownSetCallback extends StringResponseHandler {
	final ResultListener listener;

	ShutdownSetCallback(ResultListener listener) {
		this.listener = listener;
	}

	@Override
	public void onText(String response) {
		super.onText(response);
		if (listener != null) {
			listener.onSuccess(response);
		}
	}

	@Override
	public void onError(Throwable error) {
		super.onError(error);
		if (listener != null) {
			listener.onFailure(error);
		}
	}
}
