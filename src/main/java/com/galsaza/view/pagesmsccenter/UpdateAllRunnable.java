/*
 * Logs a fixed message under a fixed tag and then calls the fragment's refreshUI; apart from the
 * log text it does the same as UpdateUiRunnable.
 */
package com.galsaza.view.pagesmsccenter;

import android.util.Log;

final class UpdateAllRunnable implements Runnable {
    final PlayControlFragment owner;

    UpdateAllRunnable(PlayControlFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void run() {
        Log.i("IHeartRadioPlayView", "setUserVisibleHint updateUIAll");
        this.owner.refreshUI();
    }
}
