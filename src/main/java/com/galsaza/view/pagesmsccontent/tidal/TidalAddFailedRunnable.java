/*
 * Main-thread step posted when TidalPlaylistCallback reports failure: hides the wait message,
 * toasts the sourcemanage_tidal_016 string and finishes the activity, ending the add flow.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class TidalAddFailedRunnable implements Runnable {

     TidalAddFailedRunnable(TidalPlaylistCallback tidalPlaylistCallback) {
        owner = tidalPlaylistCallback;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(owner.activity, false, null);
        WAApplication.instance.showToast(owner.activity,
                owner.activity.resources.getString(R.string.sourcemanage_tidal_016));
        owner.activity.finish();
    }

    final TidalPlaylistCallback owner;
}
