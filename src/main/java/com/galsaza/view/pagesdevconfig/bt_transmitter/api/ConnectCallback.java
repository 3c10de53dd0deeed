/*
 * Maps the result of the A2DP connect request onto a BtCallback. A request error becomes onFailure
 * with status FAILED. Any reply becomes onSuccess with status OK, and its body is never read. Both
 * results carry the command template, with its placeholders still in it, in url.
 */
package com.galsaza.view.pagesdevconfig.bt_transmitter.api;

import com.galsaza.utils.http.ResultCallback;
import com.galsaza.view.pagesdevconfig.bt_transmitter.model.BtStatusResponse;

final class ConnectCallback extends ResultCallback {
    final BtApiImpl owner;

    final BtCallback callback;

    ConnectCallback(BtApiImpl owner, BtCallback callback) {
        super();

        this.owner = owner;

        this.callback = callback;
    }

    @Override
    public void onError(Exception e) {
        BtStatusResponse response = new BtStatusResponse();

        response.status = "FAILED";

        response.url = "http://%s/httpapi.asp?command=connectbta2dpsynk:%s";

        callback.onFailure(response);
    }

    @Override
    public void onSuccess(Object response) {
        BtStatusResponse status = new BtStatusResponse();

        status.status = "OK";

        status.url = "http://%s/httpapi.asp?command=connectbta2dpsynk:%s";

        callback.onSuccess(status);
    }
}
