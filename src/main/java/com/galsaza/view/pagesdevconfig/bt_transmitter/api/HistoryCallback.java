/*
 * Delivers the device's connection history as a list of BtDeviceInfo. A request error gives
 * onFailure a FAILED BtStatusResponse. A reply is read as a String and parsed by
 * BtJsonParser.parseDeviceList, and the result goes to onSuccess. The two paths therefore pass
 * different object types.
 */
package com.galsaza.view.pagesdevconfig.bt_transmitter.api;

import com.galsaza.utils.http.ResultCallback;
import com.galsaza.view.pagesdevconfig.bt_transmitter.model.BtDeviceInfo;
import com.galsaza.view.pagesdevconfig.bt_transmitter.model.BtStatusResponse;
import com.galsaza.view.pagesdevconfig.bt_transmitter.util.BtJsonParser;

import java.util.List;

final class HistoryCallback extends ResultCallback {
    final BtApiImpl owner;

    final BtCallback callback;

    HistoryCallback(BtApiImpl owner, BtCallback callback) {
        super();

        this.owner = owner;

        this.callback = callback;
    }

    @Override
    public void onError(Exception e) {
        BtStatusResponse response = new BtStatusResponse();

        response.status = "FAILED";

        response.url = "http://%s/httpapi.asp?command=getbthistory";

        callback.onFailure(response);
    }

    @Override
    public void onSuccess(Object response) {
        List<BtDeviceInfo> devices = BtJsonParser.parseDeviceList((String) response);

        callback.onSuccess(devices);
    }
}
