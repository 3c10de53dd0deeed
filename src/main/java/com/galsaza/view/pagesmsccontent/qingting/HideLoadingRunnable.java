/*
 * Runnable that hides the wait message shown through WAApplication, passing the album fragment's
 * current activity at the moment it runs.
 */
package com.galsaza.view.pagesmsccontent.qingting;

import com.galsaza.app.WAApplication;

final class HideLoadingRunnable
        implements Runnable {
    final AlbumDetailFragment owner;

    HideLoadingRunnable(AlbumDetailFragment albumdetailfragment) {
        owner = albumdetailfragment;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(owner.getActivity(), false, null);
    }
}
