/*
 * Forwards the device's reply to the set-language command, or its error, to an optional caller
 * handler after the base handler has seen it.
 */
package com.galsaza.action.alexa;

import com.galsaza.callback.StringResponseHandler;

final class AlexaSetLanguageHandler extends StringResponseHandler {
    final StringResponseHandler callback;
    AlexaSetLanguageHandler(StringResponseHandler callback) {
        this.callback = callback;
    }

    @Override
    public final void onText(String text) {
        super.onText(text);
        // Skipped when no callback was given.
        if (callback != null) {
            callback.onText(text);
        }
    }

    @Override
    public final void  onError(Throwable e) {
        super.onError(e);
        if (callback != null) {
            callback.onError(e);
        }
    }
}
