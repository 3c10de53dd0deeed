package com.galsaza.view.pagesmsccenter;

/**
 * Posted once a queue entry was sent to the speaker: closes the queue screen so the now-playing
 * page shows the new track (the drag variant does the same with FinishDragActivityTask).
 */
final class PlayStartedRunnable implements Runnable {
    final CurrPlayListActivity activity;

    PlayStartedRunnable(CurrPlayListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.finish();
    }
}
