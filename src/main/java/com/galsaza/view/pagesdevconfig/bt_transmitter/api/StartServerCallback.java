/*
 * Reports the outcome of starting the Bluetooth server to a BtCallback. A request error yields a
 * FAILED BtStatusResponse via onFailure. Any reply yields OK via onSuccess, without the body being
 * checked. The url field holds the startbtserver template with %d still unfilled.
 */
package com.galsaza.view.pagesdevconfig.bt_transmitter.api;

import com.galsaza.utils.http.ResultCallback;
import com.galsaza.view.pagesdevconfig.bt_transmitter.model.BtStatusResponse;

final class StartServerCallback extends ResultCallback {
    final BtApiImpl owner;

    final BtCallback callback;

    StartServerCallback(BtApiImpl owner, BtCallback callback) {
        super();

        this.owner = owner;

        this.callback = callback;
    }

    @Override
    public void onError(Exception e) {
        BtStatusResponse response = new BtStatusResponse();

        response.status = "FAILED";

        response.url = "http://%s/httpapi.asp?command=startbtserver:%d";

        callback.onFailure(response);
    }

    @Override
    public void onSuccess(Object response) {
        BtStatusResponse resposne = new BtStatusResponse();

        resposne.status = "OK";

        resposne.url = "http://%s/httpapi.asp?command=startbtserver:%d";

        callback.onSuccess(resposne);
    }
}
