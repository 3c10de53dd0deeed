/*
 * Caller's handler for a request's outcome; the notifier classes call it on the main thread.
 */
package com.galsaza.utils.http;

public abstract class ResultCallback<T> {

    public abstract void onSuccess(T response);

    public abstract void onError(Exception error);

}
