package com.galsaza.view.pagesmsccontent.globalactivity;

import android.content.Intent;

import com.galsaza.app.WAApplication;

/**
 * Sends the app-wide broadcast with action "right reload data". It is posted with a 3.5 second
 * delay after a source change.
 */
final class ReloadBroadcaster implements Runnable {
    final AudioPlayModeFragment fragment;

    @Override
    public final void run() {
        WAApplication.instance.sendBroadcast(new Intent("right reload data"));
    }

    ReloadBroadcaster(AudioPlayModeFragment fragment) {
        this.fragment = fragment;
    }
}
