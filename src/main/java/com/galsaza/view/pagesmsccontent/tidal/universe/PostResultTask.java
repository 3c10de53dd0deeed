/*
 * Posted after a failed track request to end the wait message. When an adapter exists, it shows
 * the empty state only if the adapter holds no items, so tracks already listed stay visible after
 * a failure.
 */
package com.galsaza.view.pagesmsccontent.tidal.universe;

import com.galsaza.app.WAApplication;

final class PostResultTask implements Runnable {
    final TracksRequestHandler callback;

    /*package*/ PostResultTask(TracksRequestHandler callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(callback.fragment.getActivity(), false, null);
        if (callback.fragment.adapter != null) {
            if (callback.fragment.adapter.getItems() != null && callback.fragment.adapter.getItems().size() > 0) {
                callback.fragment.updateEmptyState(false);
            } else {
                callback.fragment.updateEmptyState(true);
            }
        }
    }
}
