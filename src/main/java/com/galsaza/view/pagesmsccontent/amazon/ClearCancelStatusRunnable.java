/*
 * Runnable that empties the status text of the owning VoiceTouchListener's fragment on whatever
 * thread runs it.
 */
package com.galsaza.view.pagesmsccontent.amazon;

final class ClearCancelStatusRunnable implements Runnable {
    final VoiceTouchListener owner;

    ClearCancelStatusRunnable(VoiceTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        AlexaVoiceFragment.setStatusText(this.owner.fragment, "");
    }
}
