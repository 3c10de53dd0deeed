/*
 * Background loop that posts PollRefreshTask to the fragment's handler about once a second while
 * clickFlag is 2, until running is cleared.
 */
package com.galsaza.view.pagesmsccontent.download;

final class RefreshThread extends Thread {
    /**
     * volatile, so the UI thread's write in onPause or onDestroy reaches this loop.
     */
    volatile boolean running = true;
    final DownloadMainFragment fragment;

    RefreshThread(DownloadMainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        super.run();
        while (running) {
            if (DownloadMainFragment.clickFlag == 2) {
                fragment.handler.post(new PollRefreshTask(this));
                try {
                    Thread.sleep(1000L);
                } catch (Exception e) {
                }
            }
        }
    }
}
