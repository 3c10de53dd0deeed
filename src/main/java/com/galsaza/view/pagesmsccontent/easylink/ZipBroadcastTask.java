/*
 * Sends the play status, album info and album cover update broadcasts through the music content
 * activity; ZipPlaybackStartTask posts it 10 ms after starting, as PlaybackStartTask does in the
 * language flow.
 */
package com.galsaza.view.pagesmsccontent.easylink;

import android.content.Intent;

final class ZipBroadcastTask implements Runnable {
    final ZipPlaybackStartTask starter;

    ZipBroadcastTask(ZipPlaybackStartTask ps) {
        starter = ps;
    }

    @Override
    public void run() {
        Intent statusIntent = new Intent("play status update");
        starter.activity.sendBroadcast(statusIntent);
        // The trailing spaces in two action strings are part of the names that receivers must
        // match.
        Intent albumInfoIntent = new Intent("album info update ");
        starter.activity.sendBroadcast(albumInfoIntent);
        Intent albumCoverIntent = new Intent("album cover update ");
        starter.activity.sendBroadcast(albumCoverIntent);
    }
}
