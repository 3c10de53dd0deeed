/*
 * Starts a new SearchMixedHandler for each request, giving it the name-value pairs and the
 * caller's Handler.
 */
package com.galsaza.utils;

import android.os.Handler;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

public final class RequestUtils {
    public static void startAsyncRequest(Handler handler, ArrayList<NameValuePair> nameValuePairs) {
        new SearchMixedHandler(nameValuePairs, handler).start();
    }
}
