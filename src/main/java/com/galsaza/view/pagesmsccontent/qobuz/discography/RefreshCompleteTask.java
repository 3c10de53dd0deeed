/*
 * Runs after a successful album fetch to stop the grid's refresh indicator and hide the loading
 * message; the list redraw is posted separately by ResultCallback.
 */
package com.galsaza.view.pagesmsccontent.qobuz.discography;

import com.galsaza.app.WAApplication;

final class RefreshCompleteTask
        implements Runnable {
    final ResultCallback owner;

    RefreshCompleteTask(ResultCallback resultcallback) {

        owner = resultcallback;

    }

    @Override
    public final void run() {
        owner.fragment.gridView.onRefreshComplete();
        WAApplication.instance.showMessageOnUi(owner.fragment.getActivity(), false, null);
    }
}
