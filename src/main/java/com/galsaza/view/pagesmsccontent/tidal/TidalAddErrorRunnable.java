/*
 * Main-thread step posted when an add succeeds: hides the wait message, toasts the
 * sourcemanage_tidal_015 string and finishes the activity held by the callback.
 */
package com.galsaza.view.pagesmsccontent.tidal;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;

final class TidalAddErrorRunnable implements Runnable {

     TidalAddErrorRunnable(TidalAddCallback tidalAddCallback) {
        owner = tidalAddCallback;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(owner.activity, false, null);
        WAApplication.instance.showToast(owner.activity, owner.activity.resources.getString(R.string.sourcemanage_tidal_015));
        owner.activity.finish();
    }

    final TidalAddCallback owner;
}
