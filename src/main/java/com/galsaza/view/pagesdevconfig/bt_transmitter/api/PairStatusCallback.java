/*
 * Delivers the pairing state as a BtStatusInfo parsed from the reply string by
 * BtJsonParser.parseResult. If the request itself fails, onFailure receives a BtStatusResponse
 * marked FAILED instead. Callers must therefore check the object type according to which callback
 * fired.
 */
package com.galsaza.view.pagesdevconfig.bt_transmitter.api;

import com.galsaza.utils.http.ResultCallback;
import com.galsaza.view.pagesdevconfig.bt_transmitter.model.BtStatusInfo;
import com.galsaza.view.pagesdevconfig.bt_transmitter.model.BtStatusResponse;
import com.galsaza.view.pagesdevconfig.bt_transmitter.util.BtJsonParser;

final class PairStatusCallback extends ResultCallback {
    final BtApiImpl owner;

    final BtCallback callback;

    PairStatusCallback(BtApiImpl owner, BtCallback callback) {
        super();

        this.owner = owner;

        this.callback = callback;
    }

    @Override
    public void onError(Exception e) {
        BtStatusResponse response = new BtStatusResponse();

        response.status = "FAILED";

        response.url = "http://%s/httpapi.asp?command=getbtpairstatus";

        callback.onFailure(response);
    }

    @Override
    public void onSuccess(Object response) {
        BtStatusInfo info = BtJsonParser.parseResult((String) response);

        callback.onSuccess(info);
    }
}
