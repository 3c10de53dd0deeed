/*
 * Delayed task posted by addToSelectedPlaylist that hides the wait message after 15 seconds in
 * case no add callback has done so.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import com.galsaza.app.WAApplication;

final class TidalDismissDialogRunnable implements Runnable {

    TidalDismissDialogRunnable(TabTidalMgtActivity tidalAddToPlaylistActivity) {
        activity = tidalAddToPlaylistActivity;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(activity, false, null);
    }

    final TabTidalMgtActivity activity;
}
