/*
 * Play-result handler for ListQueryCallback. On success it switches to the activity's UI thread
 * before notifying the adapters, because adapter changes must happen on the main thread. Errors
 * are ignored.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

final class QueryResultCallback implements ResultCallback {
    final ListQueryCallback outer;

    QueryResultCallback(ListQueryCallback parent) {
        outer = parent;
    }

    @Override
    public final void onSuccess(Map response) {
        outer.outer.activity.runOnUiThread(new NotifyAdaptersRunnable(this));
    }

    @Override
    public final void onError(Throwable error) {

    }
	
}
