/*
 * Response handler for the autoplay request: each text response or error goes to the base handler
 * first, then to delegate when delegate is not null.
 */
package com.galsaza.action.autoplay;

import com.galsaza.callback.StringResponseHandler;

final class AutoPlayCallback extends StringResponseHandler {
    final StringResponseHandler delegate = null;

    @Override
    public final void onText(String output) {
        super.onText(output);
        if (delegate != null)
            delegate.onText(output);
    }

    @Override
    public final void onError(Throwable error) {
        super.onError(error);
        if (delegate != null)
            delegate.onError(error);
    }
}
