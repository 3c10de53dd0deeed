/*
 * Play-result handler that calls refreshPlayState on success, on whichever thread delivers the
 * result. Errors leave the page unchanged.
 */
package com.galsaza.view.pagesmsccontent.radio;

import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

final class RefreshOnDataCallback implements ResultCallback {
    final StationDetailFragment outer;

    RefreshOnDataCallback(StationDetailFragment parent) {
        outer = parent;
    }

    @Override
    public final void onSuccess(Map response) {
        outer.refreshPlayState();
    }

    @Override
    public final void onError(Throwable error) {

    }
	
}
