/*
 * Runs sender.endAll on a thread of its own, off the thread that starts it.
 */
package com.galsaza.view.pagesmsccontent.amazon;

final class FinishSendingThread extends Thread {
    final AlexaVoiceFragment owner;

    FinishSendingThread(AlexaVoiceFragment owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.sender.endAll();
    }
}
