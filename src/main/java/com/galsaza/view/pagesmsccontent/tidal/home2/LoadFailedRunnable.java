/*
 * Runnable posted after a failed detail load. It hides the wait message and then switches the home
 * fragment to its empty view.
 */
package com.galsaza.view.pagesmsccontent.tidal.home2;

import com.galsaza.app.WAApplication;

final class LoadFailedRunnable implements Runnable {
    final DataLoadCallback callback;

    LoadFailedRunnable(final DataLoadCallback res) {
        this.callback = res;
    }

    public final void run() {
        WAApplication.instance.showMessageOnUi(this.callback.fragment.getActivity(), false, null);
        this.callback.fragment.showEmptyState(true);

    }
}
