/*
 * Calls AlexaVoiceFragment.resetSession on the listener's fragment when run; the reset logic
 * itself lives in that fragment.
 */
package com.galsaza.view.pagesmsccontent.amazon;

final class ResetSessionRunnable implements Runnable {
    final VoiceTouchListener owner;

    ResetSessionRunnable(VoiceTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        AlexaVoiceFragment.resetSession(this.owner.fragment);
    }
}
