/*
 * Receives streaming chart results and errors from the catalog fetch. It posts the list work to
 * handler51, so items and the adapter are changed on that handler's thread.
 */
package com.galsaza.view.pagesmsccontent.qobuz;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.data.DeviceModelBase;

import java.util.List;

final class ChartsDataCallback implements ListListener {

    final StreamingChartsFragment fragment;

    ChartsDataCallback(StreamingChartsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onListLoaded(List<DeviceModelBase> result) {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        // The loading message is closed before this check, so it is cleared even when the result
        // is dropped for lack of a handler or adapter.
        if (this.fragment.handler51 == null || fragment.adapter == null) {
            return;
        }
        this.fragment.handler51.post(new ChartsResultRunnable(this, result));
    }

    @Override
    public void onError() {
        this.fragment.handler51.post(new ChartsLoadFailedRunnable(this));
    }
}
