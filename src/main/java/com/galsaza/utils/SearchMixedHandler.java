package com.galsaza.utils;

import android.os.Handler;

import java.util.ArrayList;

import org.apache.http.NameValuePair;

/**
 * Keyword-suggestion request of the search box. Not available: the code does not show the
 * suggestion server, so no request is made and no message 1 is posted; the popup keeps its
 * stored history.
 */
final class SearchMixedHandler extends Thread {

	SearchMixedHandler(ArrayList<NameValuePair> params, Handler handler) {
	}
}
