/*
 * Converts the A2DP disconnect request's outcome for a BtCallback. A failed request sends a FAILED
 * BtStatusResponse to onFailure. A completed request sends OK to onSuccess without inspecting the
 * body. Either way, url keeps the placeholder template instead of the real address.
 */
package com.galsaza.view.pagesdevconfig.bt_transmitter.api;

import com.galsaza.utils.http.ResultCallback;
import com.galsaza.view.pagesdevconfig.bt_transmitter.model.BtStatusResponse;

final class DisconnectCallback extends ResultCallback {
    final BtApiImpl owner;

    final BtCallback callback;

    DisconnectCallback(BtApiImpl owner, BtCallback callback) {
        super();

        this.owner = owner;

        this.callback = callback;
    }

    @Override
    public void onError(Exception e) {
        BtStatusResponse response = new BtStatusResponse();

        response.status = "FAILED";

        response.url = "http://%s/httpapi.asp?command=disconnectbta2dpsynk:%s";

        callback.onFailure(response);
    }

    @Override
    public void onSuccess(Object response) {
        BtStatusResponse status = new BtStatusResponse();

        status.status = "OK";

        status.url = "http://%s/httpapi.asp?command=disconnectbta2dpsynk:%s";

        callback.onSuccess(status);
    }
}
