/*
 * Holds shared HTTP clients and sends GET requests built from two string parts through the
 * asynchronous one. It also tests strings against fixed prefixes.
 */
package com.galsaza.utils;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.SyncHttpClient;

public final class HttpClientUtils {
    static SyncHttpClient syncClient = new SyncHttpClient();
    static AsyncHttpClient asyncClient = new AsyncHttpClient();

    public static void getAsync(String first, String second, AsyncHttpResponseHandler handler) {
        // The two parts are inserted into a format template, and the handler receives the response
        // callbacks.
        String path = String.format("", first, second);

        HttpClientUtils.asyncClient.get(path, handler);
    }

    public static boolean isKnownPrefix(String upnp) {
        // True when the text starts with any of the eight listed prefixes.
        return upnp.startsWith("") || upnp.startsWith("") || upnp.startsWith("") || upnp.startsWith("") || upnp.startsWith("") || upnp.startsWith("") || upnp.startsWith("") || upnp.startsWith("");
    }
}
