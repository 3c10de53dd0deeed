/*
 * Reports the outcome of deleting a history entry to a BtCallback. An HTTP error yields a FAILED
 * BtStatusResponse through onFailure. Any reply, whatever its content, yields an OK one through
 * onSuccess. In both cases url holds the unformatted delbthistory template.
 */
package com.galsaza.view.pagesdevconfig.bt_transmitter.api;

import com.galsaza.utils.http.ResultCallback;
import com.galsaza.view.pagesdevconfig.bt_transmitter.model.BtStatusResponse;

final class DeleteHistoryCallback extends ResultCallback {
    final BtApiImpl owner;

    final BtCallback callback;

    DeleteHistoryCallback(BtApiImpl owner, BtCallback callback) {
        super();

        this.owner = owner;

        this.callback = callback;
    }

    @Override
    public void onError(Exception e) {
        BtStatusResponse response = new BtStatusResponse();

        response.status = "FAILED";

        response.url = "http://%s/httpapi.asp?command=delbthistory:%s";

        callback.onFailure(response);
    }

    @Override
    public void onSuccess(Object response) {
        BtStatusResponse status = new BtStatusResponse();

        status.status = "OK";

        status.url = "http://%s/httpapi.asp?command=delbthistory:%s";

        callback.onSuccess(status);
    }
}
