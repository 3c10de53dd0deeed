/*
 * Reports whether the discovery-start request went through. An HTTP error sends a FAILED
 * BtStatusResponse to onFailure. Any reply sends an OK one to onSuccess, and the reply body is
 * ignored. The url field keeps the %d placeholder unfilled.
 */
package com.galsaza.view.pagesdevconfig.bt_transmitter.api;

import com.galsaza.utils.http.ResultCallback;
import com.galsaza.view.pagesdevconfig.bt_transmitter.model.BtStatusResponse;

final class DiscoveryStartCallback extends ResultCallback {
    final BtApiImpl owner;

    final BtCallback callback;

    DiscoveryStartCallback(BtApiImpl owner, BtCallback callback) {
        super();

        this.owner = owner;

        this.callback = callback;
    }

    @Override
    public void onError(Exception e) {
        BtStatusResponse response = new BtStatusResponse();

        response.status = "FAILED";

        response.url = "http://%s/httpapi.asp?command=startbtdiscovery:%d";

        callback.onFailure(response);
    }

    @Override
    public void onSuccess(Object response) {
        BtStatusResponse pairStatus = new BtStatusResponse();

        pairStatus.status = "OK";

        pairStatus.url = "http://%s/httpapi.asp?command=startbtdiscovery:%d";

        callback.onSuccess(pairStatus);
    }
}
