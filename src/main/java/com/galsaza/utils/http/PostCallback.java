/*
 * Callback for post2: it reads the body as a string on OkHttp's thread and posts it to the main
 * thread as a success, whatever the status; a connect failure or an exception while reading the
 * body is posted as an error instead.
 */
package com.galsaza.utils.http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

final class PostCallback implements Callback {
	final HttpClient owner;
	final ResultCallback callback;
	PostCallback(HttpClient owner, ResultCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public final void onFailure(Call call, IOException e) {
		owner.mainHandler.post(new FailureNotifier(owner, callback, e));		
	}

	@Override
	public final void onResponse(Call call, Response response) {
		 try {
	            String result = response.body().string();
	            owner.mainHandler.post(new SuccessNotifier(owner,callback, result));
	        } catch (Exception e) {
	        	owner.mainHandler.post(new FailureNotifier(owner, callback, e));
	        } 	
	}
   
}
