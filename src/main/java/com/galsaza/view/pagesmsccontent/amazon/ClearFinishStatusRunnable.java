/*
 * Runnable that empties the given fragment's status text, holding the fragment directly rather
 * than a listener.
 */
package com.galsaza.view.pagesmsccontent.amazon;

final class ClearFinishStatusRunnable implements Runnable {
    final AlexaVoiceFragment owner;

    ClearFinishStatusRunnable(AlexaVoiceFragment fragment) {
        owner = fragment;
    }

    @Override
    public final void run() {
        AlexaVoiceFragment.setStatusText(owner, "");
    }
}
