/*
 * Sends three broadcasts through the music content activity so receivers update play status, album
 * info and album cover after a device switch; PlaybackStartTask posts it 10 ms after starting.
 */
package com.galsaza.view.pagesmsccontent.easylink;

import android.content.Intent;

final class PlayStatusBroadcastTask implements Runnable {
    final PlaybackStartTask playbackTask;

    PlayStatusBroadcastTask(PlaybackStartTask p) {
        playbackTask = p;
    }

    @Override
    public void run() {
        Intent statusIntent = new Intent("play status update");
        playbackTask.activity.sendBroadcast(statusIntent);
        // Two of the action strings end with a space, and receivers match actions exactly, so they
        // must register the same strings.
        Intent albumInfoIntent = new Intent("album info update ");
        playbackTask.activity.sendBroadcast(albumInfoIntent);
        Intent albumCoverIntent = new Intent("album cover update ");
        playbackTask.activity.sendBroadcast(albumCoverIntent);
    }
}
