/*
 * Runnable posted to the main-thread handler that hands a request's exception to the caller's
 * onError; a null callback makes it do nothing.
 */
package com.galsaza.utils.http;

final class FailureNotifier implements Runnable {
	final HttpClient owner;
	final ResultCallback callback;
	final Exception error;
    FailureNotifier(HttpClient owner,ResultCallback callback,Exception error)
    {
    	this.owner = owner;
    	this.callback = callback;
    	this.error = error;
    }
    @Override
	public final void run() {
		if (callback != null) {
			callback.onError(error);
		}				
	}
}
