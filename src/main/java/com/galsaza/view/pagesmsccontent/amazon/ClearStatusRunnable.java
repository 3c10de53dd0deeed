/*
 * Runnable that resets the status text of VoiceTouchListener's fragment to empty each time it
 * runs.
 */
package com.galsaza.view.pagesmsccontent.amazon;

final class ClearStatusRunnable implements Runnable {
    final VoiceTouchListener owner;

    ClearStatusRunnable(VoiceTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        AlexaVoiceFragment.setStatusText(this.owner.fragment, "");
    }
}
