/*
 * Response handler that adds nothing: both overrides just call the superclass, and owner is always
 * null.
 */
package com.galsaza.action;

import com.galsaza.callback.StringResponseHandler;

final class PassthroughCallback extends StringResponseHandler {
    final CallbackOwner owner = null;
    @Override public final void onText(final String s) {
        super.onText(s);
    }
    @Override public final void onError(final Throwable t) {
        super.onError(t);
    }
}
