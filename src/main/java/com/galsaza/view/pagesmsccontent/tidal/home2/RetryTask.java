/*
 * Posted by TracksDataCallback after a failed request: it turns off the wait message, then sets
 * the empty state from whether the adapter still holds items, so tracks already loaded are not
 * covered by it.
 */
package com.galsaza.view.pagesmsccontent.tidal.home2;

import com.galsaza.app.WAApplication;

final class RetryTask implements Runnable {

    final TracksDataCallback callback;


    RetryTask(TracksDataCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {

        WAApplication.instance.showMessageOnUi(this.callback.fragment.getActivity(), false, null);

        if (callback.fragment.adapter != null) {
            if (this.callback.fragment.adapter.getItems() != null && this.callback.fragment.adapter.getItems().size() > 0) {
                this.callback.fragment.setEmptyState(false);
            } else {
                this.callback.fragment.setEmptyState(true);
            }
        }

    }
}
