/*
 * Same as PassthroughCallback: both overrides defer to the superclass, and the final owner field
 * is always null.
 */
package com.galsaza.action;

import com.galsaza.callback.StringResponseHandler;

final class PassthroughCallbackCopy extends StringResponseHandler {

    final CallbackOwner owner = null;
	@Override
	public final void onText(final String s) {
		super.onText(s);
		
	}

	@Override
	public final void onError(final Throwable t) {
		super.onError(t);
		
	}

}
