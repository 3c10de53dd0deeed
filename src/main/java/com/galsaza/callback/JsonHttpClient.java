/*
 * Wraps an AsyncHttpClient owned by each instance for POST, GET and DELETE. POST only sets a
 * 5-second timeout and Accept-Language, while GET and DELETE first go through applyDefaults.
 * Because headers and limits stay on the client, a POST made after a GET on the same instance also
 * sends Accept: application/json and keeps the one-connection limit. Synchronous exceptions from
 * the client become onFailure with status 0.
 */
package com.galsaza.callback;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.galsaza.utils.RegionUtils;

public final class JsonHttpClient {
    public AsyncHttpClient client = new AsyncHttpClient();

    public final void post(String url, RequestParams params, AsyncHttpResponseHandler handler) {

        client.setTimeout(5000);
        client.addHeader("Accept-Language", RegionUtils.getRegionCode());

        try {
            client.post(url, params, handler);
        } catch (Exception ex) {
            // With a null handler the exception is dropped.
            if (handler != null) {
                handler.onFailure(0, null, null, ex);
            }
        }

    }

    /**
     * Sets 15 seconds for every timeout, one retry, one connection and a JSON Accept header.
     */
    private void applyDefaults() {

        client.setMaxConnections(1);
        client.setTimeout(15 * 1000);
        client.setResponseTimeout(15 * 1000);
        client.setMaxRetriesAndTimeout(1, 15 * 1000);
        client.setConnectTimeout(15 * 1000);
        client.addHeader("Accept-Language", RegionUtils.getRegionCode());
        client.addHeader("Accept", "application/json");

    }

    public final void get(String url, AsyncHttpResponseHandler handler) {
        applyDefaults();
        try {
            client.get(url, handler);
        } catch (Exception ex) {
            handler.onFailure(0, null, null, ex);
        }
    }

    public final void delete(String url, AsyncHttpResponseHandler handler) {
        applyDefaults();
        try {
            client.delete(url, handler);
        } catch (Exception ex) {
            handler.onFailure(0, null, null, ex);
        }
    }
}
