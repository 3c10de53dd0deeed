/*
 * Response handler that ignores both outcomes: the success and failure callbacks have empty
 * bodies, so a request given this handler finishes without effect.
 */
package com.galsaza.callback;

import com.loopj.android.http.AsyncHttpResponseHandler;

import org.apache.http.Header;

public class EmptyResponseHandler extends AsyncHttpResponseHandler {
    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {

    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {

    }

}
