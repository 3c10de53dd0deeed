/*
 * Handles the response of a log upload: a text response clears the saved log through LogManager
 * and logs success, while an error only logs failure, so the saved log is kept.
 */
package com.galsaza.app;

import android.util.Log;

import com.galsaza.action.log.LogManager;
import com.galsaza.callback.StringResponseHandler;

final class SendLogCallback extends StringResponseHandler {

    SendLogCallback(final LogUploadTask owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onText(final String text) {
        super.onText(text);
        LogManager.getInstance();
        LogManager.clearSavedLog();
        Log.i("DEMO-UI", "send Log onSuccess");
    }

    @Override
    public final void onError(final Throwable error) {
        super.onError(error);
        Log.i("DEMO-UI", "send Log onFailure");
    }

    final LogUploadTask owner;
}
