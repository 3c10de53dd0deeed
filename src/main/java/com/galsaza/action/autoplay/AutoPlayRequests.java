/*
 * Sends an autoplay setting to the device at ip as an HTTP command and leaves the response to
 * AutoPlayCallback.
 */
package com.galsaza.action.autoplay;

import com.loopj.android.http.AsyncHttpClient;

public final class AutoPlayRequests {

    public static void setAutoPlay(String ip, String value) {
        String url = String.format("http://%s/httpapi.asp?command=AutoPlaySet:%s", ip, value);
        new AsyncHttpClient().get(url, new AutoPlayCallback());
    }
}
