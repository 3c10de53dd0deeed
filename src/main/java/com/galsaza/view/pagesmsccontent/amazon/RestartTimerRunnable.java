/*
 * Replaces the fragment's countdown with a fresh 30-second ListenCountdownTimer and starts it.
 */
package com.galsaza.view.pagesmsccontent.amazon;

final class RestartTimerRunnable implements Runnable {
    final VoiceTouchListener owner;

    RestartTimerRunnable(VoiceTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The old timer is cancelled first so it stops ticking alongside the new one.
        if (this.owner.fragment.timer != null) {
            this.owner.fragment.timer.cancel();
            this.owner.fragment.timer = null;
        }
        if (this.owner.fragment.sendType == 1) {
        }
        this.owner.fragment.timer = new ListenCountdownTimer(this.owner.fragment);
        this.owner.fragment.timer.start();
    }
}
