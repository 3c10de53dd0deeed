/*
 * Runnable posted to the main-thread handler that passes a response body to the caller's
 * onSuccess; a null callback is skipped.
 */
package com.galsaza.utils.http;

final class SuccessNotifier implements Runnable {
	final HttpClient owner;
	final ResultCallback callback;
	final Object result;
    SuccessNotifier(HttpClient owner,ResultCallback callback,Object result)
    {
    	this.owner = owner;
    	this.callback = callback;
    	this.result = result;
    }

	@Override
	public final void run() {
		if (callback != null) {
			callback.onSuccess(result);
		}				
	}
}
