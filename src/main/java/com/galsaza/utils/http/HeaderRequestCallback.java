/*
 * OkHttp callback for getWithHeaders: it reads the whole body as a string on OkHttp's worker
 * thread and posts it to the main thread as a success, whatever the HTTP status; transport
 * failures are posted as errors.
 */
package com.galsaza.utils.http;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

final class HeaderRequestCallback implements Callback {
	final HttpClient owner;
	final ResultCallback callback;
    HeaderRequestCallback(HttpClient owner,ResultCallback callback)
    {
    	this.owner = owner;
    	this.callback = callback;
    }
	@Override
	public final void onFailure(Call call, IOException e) {
		owner.mainHandler.post(new FailureNotifier(owner, callback, e));	
	}

	@Override
	public final void onResponse(Call call, Response response) throws IOException {		
		String result = response.body().string();	
		owner.mainHandler.post(new SuccessNotifier(owner,callback, result));	
	}

}
