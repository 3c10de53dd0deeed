/*
 * Runnable that sets the static MusicContentPagersActivity.firmwareUpdateStarted flag back to
 * false on whatever thread runs it.
 */
package com.galsaza.view.pagesmsccontent;

final class ResetActivityFlagTask implements Runnable {
    ResetActivityFlagTask(FeedbackActivity feedbackactivity) {
        activity = feedbackactivity;
    }

    final FeedbackActivity activity;

    @Override
    public final void run() {
        MusicContentPagersActivity.firmwareUpdateStarted = false;
    }
    
}
