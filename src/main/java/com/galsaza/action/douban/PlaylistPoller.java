/*
 * Background thread that repeatedly browses the Douban queue until it is ready. Each pass calls
 * browseDoubanQueue with a PollListener, which calls stopPolling and notifies the listener once an
 * item is marked ready or the browse fails. running is volatile so that a change made on the
 * callback's thread ends this loop.
 */
package com.galsaza.action.douban;

import com.galsaza.service.MediaCallback;
import com.galsaza.service.PlayQueueController;

final class PlaylistPoller extends Thread {
    final DoubanPlaylistManager owner;
    private PlayQueueController service = null;
    private volatile boolean running = true;
    private long startTime = 0L;
    /**
     * 60 seconds, measured from the start of run; the first check after that reports failure and
     * ends the loop.
     */
    private long timeoutMs = 60000L;
    private long lastCheck = 0L;
    MediaCallback listener;

    public PlaylistPoller(DoubanPlaylistManager owner, PlayQueueController service, MediaCallback listener) {
        this.owner = owner;
        this.listener = listener;
        this.service = service;
    }

    public final void stopPolling() {
        this.running = false;
    }

    // Browses the device queue every 2 seconds until it is ready, stopped, or the timeout passes
    @Override
    public final void run() {
        super.run();
        this.startTime = System.currentTimeMillis();

        do {
            this.lastCheck = System.currentTimeMillis();
            if(this.lastCheck - this.startTime > this.timeoutMs) {
                this.running = false;
                if(this.listener != null) {
                    MediaCallback callback1 = this.listener;
                    new Exception("time out");
                    callback1.onFailure();
                }
                break;
            }

            PlayQueueController service = this.service;
            if(service == null) {
                if(this.listener != null) {
                    MediaCallback callback = this.listener;
                    new Exception("dlna service is null");
                    callback.onFailure();
                }

                this.running = false;
            } else {
                service.browseDoubanQueue(new PollListener(this));
            }

            try {
                // The pause also runs after the last browse, so a stop from PollListener takes
                // effect at the next loop test; an interrupt only cuts one pause short.
                sleep(2000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } while(this.running);
    }
}
