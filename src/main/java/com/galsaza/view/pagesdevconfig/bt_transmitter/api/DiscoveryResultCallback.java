/*
 * Turns the discovery-result reply into a list of BtDeviceInfo. A request error still produces a
 * FAILED BtStatusResponse through onFailure. Success hands over a List instead, so the caller must
 * expect different types on the two paths.
 */
package com.galsaza.view.pagesdevconfig.bt_transmitter.api;

import com.galsaza.utils.http.ResultCallback;
import com.galsaza.view.pagesdevconfig.bt_transmitter.model.BtDeviceInfo;
import com.galsaza.view.pagesdevconfig.bt_transmitter.model.BtStatusResponse;
import com.galsaza.view.pagesdevconfig.bt_transmitter.util.BtJsonParser;

import java.util.List;

final class DiscoveryResultCallback extends ResultCallback {
    final BtApiImpl owner;

    final BtCallback callback;

    DiscoveryResultCallback(BtApiImpl owner, BtCallback callback) {
        super();

        this.owner = owner;

        this.callback = callback;
    }

    @Override
    public void onError(Exception e) {
        BtStatusResponse response = new BtStatusResponse();

        response.status = "FAILED";

        response.url = "http://%s/httpapi.asp?command=getbtdiscoveryresult";

        callback.onFailure(response);
    }

    @Override
    public void onSuccess(Object response) {
        // The body is cast to String; a reply of another type would throw ClassCastException here.
        List<BtDeviceInfo> devices = BtJsonParser.parseDeviceList((String) response);

        callback.onSuccess(devices);
    }
}
