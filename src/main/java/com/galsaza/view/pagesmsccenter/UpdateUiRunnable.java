/*
 * Logs a fixed message under a fixed tag and then calls the fragment's refreshUI; apart from the
 * log text it does the same as UpdateAllRunnable.
 */
package com.galsaza.view.pagesmsccenter;

import android.util.Log;

final class UpdateUiRunnable implements Runnable {
    final PlayControlFragment owner;

    UpdateUiRunnable(PlayControlFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void run() {
        Log.i("IHeartRadioPlayView", "update updateUIAll");
        this.owner.refreshUI();
    }
}
