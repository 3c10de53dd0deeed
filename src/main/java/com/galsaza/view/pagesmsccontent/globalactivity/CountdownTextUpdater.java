package com.galsaza.view.pagesmsccontent.globalactivity;

/**
 * Writes a preformatted countdown string into the sleep timer header. It is posted through the
 * fragment's handler so the view is changed on that thread.
 */
final class CountdownTextUpdater implements Runnable {
    final SleepTimerFragment fragment;
    final String text;

    @Override
    public final void run() {
        fragment.headerText.setText(this.text);
    }

    CountdownTextUpdater(SleepTimerFragment fragment, String str) {
        this.fragment = fragment;
        this.text = str;
    }
}
