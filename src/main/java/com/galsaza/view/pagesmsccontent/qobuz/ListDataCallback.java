package com.galsaza.view.pagesmsccontent.qobuz;

import com.galsaza.action.qobuz.ListListener;
import com.galsaza.app.WAApplication;
import com.galsaza.model.data.DeviceModelBase;

import java.util.List;

/**
 * Receives download-chart results and error reports, and moves them onto the handler's thread.
 */
final class ListDataCallback implements ListListener {

    final QobuzDownloadChartsFragment fragment;

    ListDataCallback(QobuzDownloadChartsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onListLoaded(List<DeviceModelBase> result) {
        // The loading message is hidden before the guard, so it disappears even when the result is
        // dropped.
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        if (this.fragment.handler == null || fragment.adapter == null) {
            return;
        }
        // List and adapter changes run on the thread that created handler.
        fragment.handler.post(new ListResultRunnable(this, result));
    }

    @Override
    public void onError() {
        fragment.handler.post(new ListLoadFailedRunnable(this));
    }
}
