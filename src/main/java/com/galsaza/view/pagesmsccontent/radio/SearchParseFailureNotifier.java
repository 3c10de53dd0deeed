/*
 * Runnable that SearchCallback posts to the UI thread when the search response cannot be parsed;
 * it reports onError without the exception.
 */
package com.galsaza.view.pagesmsccontent.radio;

import org.json.JSONException;

final class SearchParseFailureNotifier implements Runnable {
    final SearchCallback owner;
    final JSONException error;

    SearchParseFailureNotifier(SearchCallback searchCallback, JSONException jSONException) {
        this.owner = searchCallback;
        this.error = jSONException;
    }

    public final void run() {
        this.owner.listener.onError();
    }
}
