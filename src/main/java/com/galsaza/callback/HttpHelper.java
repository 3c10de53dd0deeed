/*
 * Static entry points for GET and POST that all share one AsyncHttpClient taken from the
 * application object. Each call first writes its settings onto that shared client and then starts
 * the request, so settings from one call stay in place for the next. A GET sets one connection and
 * equal connect, response and retry values. A POST only resets the overall timeout to 5 seconds
 * and leaves the rest as the previous call left them. A client call that throws synchronously
 * becomes onFailure with status 0 and null headers and body.
 */
package com.galsaza.callback;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.galsaza.app.WAApplication;
import com.galsaza.utils.RegionUtils;

import org.apache.http.client.params.ClientPNames;

public final class HttpHelper {

    /**
     * Read once when the class initializes, so WAApplication.instance must already be set by the
     * first use of any method here.
     */
    public static AsyncHttpClient client = WAApplication.instance.httpClient;

    /**
     * Applied before each POST: a 5000 ms timeout, the region code as Accept-Language, and
     * circular redirects allowed on the underlying HttpClient.
     */
    private static void applyDefaults() {
        client.setTimeout(5000);
        client.addHeader("Accept-Language", RegionUtils.getRegionCode());
        client.getHttpClient().getParams().setParameter(ClientPNames.ALLOW_CIRCULAR_REDIRECTS, true);
    }

    // timeout is given in seconds
    private static void applyTimeouts(int timeout) {
        // Limits the shared client to one connection, and the limit stays in force for later POSTs
        // too.
        client.setMaxConnections(1);
        // Seconds become milliseconds, so a timeout of 15 gives 15000 for each of these limits.
        client.setTimeout(timeout * 1000);
        client.setResponseTimeout(timeout * 1000);
        // At most one retry, with the same millisecond value passed as the second argument.
        client.setMaxRetriesAndTimeout(1, timeout * 1000);
        client.setConnectTimeout(timeout * 1000);
        client.addHeader("Accept-Language", RegionUtils.getRegionCode());
        client.getHttpClient().getParams().setParameter(ClientPNames.ALLOW_CIRCULAR_REDIRECTS, true);
    }

    public static void getWithTimeout(int timeout, String url, AsyncHttpResponseHandler handler) {

        applyTimeouts(timeout);
        try {
            client.get(url, handler);
        } catch (Exception ex) {
            // With a null handler the exception is dropped.
            if (handler != null) {
                handler.onFailure(0, null, null, ex);
            }
        }

    }

    public static void get(String url, AsyncHttpResponseHandler handler) {

        // Same as getWithTimeout with a fixed 15 seconds.
        applyTimeouts(15);
        try {
            client.get(url, handler);
        } catch (Exception ex) {
            if (handler != null) {
                handler.onFailure(0, null, null, ex);
            }
        }
    }

    public static void post(String url, RequestParams params, AsyncHttpResponseHandler handler) {

        // Only the overall timeout is reset here, so the connection limit and retry settings from
        // an earlier GET still apply.
        applyDefaults();
        try {
            client.post(url, params, handler);
        } catch (Exception ex) {
            handler.onFailure(0, null, null, ex);
        }
    }

    public static void postWithoutParams(String url, AsyncHttpResponseHandler handler) {

        applyDefaults();
        try {
            client.post(url, handler);
        } catch (Exception ex) {
            handler.onFailure(0, null, null, ex);
        }
    }
}
