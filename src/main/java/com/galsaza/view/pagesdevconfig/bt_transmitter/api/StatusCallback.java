/*
 * Delivers the Bluetooth status as a BtStartInfo, parsed from the reply string by
 * BtJsonParser.parseStatus. A request error instead sends onFailure a FAILED BtStatusResponse. The
 * success and failure paths therefore carry different types, and the caller must cast accordingly.
 */
package com.galsaza.view.pagesdevconfig.bt_transmitter.api;

import com.galsaza.utils.http.ResultCallback;
import com.galsaza.view.pagesdevconfig.bt_transmitter.model.BtStartInfo;
import com.galsaza.view.pagesdevconfig.bt_transmitter.model.BtStatusResponse;
import com.galsaza.view.pagesdevconfig.bt_transmitter.util.BtJsonParser;

final class StatusCallback extends ResultCallback {
    final BtApiImpl owner;

    final BtCallback callback;

    StatusCallback(BtApiImpl owner, BtCallback callback) {
        super();

        this.owner = owner;

        this.callback = callback;
    }

    @Override
    public void onError(Exception e) {
        BtStatusResponse response = new BtStatusResponse();

        response.status = "FAILED";

        response.url = "http://%s/httpapi.asp?command=getbtstatus";

        callback.onFailure(response);
    }

    @Override
    public void onSuccess(Object response) {
        BtStartInfo info = BtJsonParser.parseStatus((String) response);

        callback.onSuccess(info);
    }
}
