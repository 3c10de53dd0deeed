/*
 * Posted by LoadCallback.onFailure, it dismisses the loading message. It then shows the fragment's
 * results view when the album adapter still holds rows, and the empty view otherwise. A null
 * adapter leaves both views unchanged.
 */
package com.galsaza.view.pagesmsccontent.tidal.home;

import com.galsaza.app.WAApplication;

final class ShowResultsRunnable implements Runnable {

    ShowResultsRunnable(LoadCallback callback) {
        loadCallback = callback;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(loadCallback.childFragment.getActivity(), false, null);
        if (loadCallback.childFragment.albumAdapter != null) {
            // Checks the adapter's items rather than the tab caches, so rows from earlier pages
            // keep the results view visible after a failed page.
            if (loadCallback.childFragment.albumAdapter.getItems() != null && loadCallback.childFragment.albumAdapter.getItems().size() > 0) {
                loadCallback.childFragment.showResultsView(loadCallback.childFragment);
            } else {
                loadCallback.childFragment.showEmptyView(loadCallback.childFragment);
            }
        }
    }

    final LoadCallback loadCallback;
}
