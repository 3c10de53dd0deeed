/*
 * Turns byte responses into text. On success the body is decoded with the platform default charset
 * and passed to onText; on failure only the Throwable reaches onError, and subclasses override
 * those two hooks.
 */
package com.galsaza.callback;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

public class StringResponseHandler extends AsyncHttpResponseHandler {

	@Override
	public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
		// A null body arrives as an empty string.
		onText(responseBody == null ? "" : new String(responseBody));

	}

	public void onText(String s) {
	}

	@Override
	public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
		onError(error);

	}
	
	public void onError(Throwable error){
	}

}
