/*
 * Converts a UPnP failure into an IllegalStateException for a ResultCallback. The message joins
 * the response text and the invocation message with a comma, and a null in either becomes an empty
 * string. The exception is passed to onError only when a callback exists.
 */
package com.galsaza.service.callback;

import org.teleal.cling.model.message.UpnpResponse;

public abstract class ErrorReporter {
    public static void reportFailure(UpnpResponse failureResponse, String invocationMessage, ResultCallback resultCallback) {
        String failureText = failureResponse == null ? "" : failureResponse.toString();
        String invocationText = invocationMessage == null ? "" : invocationMessage;
        Throwable throwable = new IllegalStateException("none-func failure ---->" + failureText + "," + invocationText);
        if (resultCallback != null) {
            resultCallback.onError(throwable);
        }
    }
}
