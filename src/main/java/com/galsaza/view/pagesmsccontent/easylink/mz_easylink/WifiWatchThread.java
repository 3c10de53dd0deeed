package com.galsaza.view.pagesmsccontent.easylink.mz_easylink;

/**
 * Watches the search while the device-add page is shown: once a second it counts the speakers
 * found so far and hands the count to the page.
 */
final class WifiWatchThread extends Thread {
    final DeviceAddFragment fragment;
    private volatile boolean watching = true;

    WifiWatchThread(DeviceAddFragment fragment) {
        this.fragment = fragment;
    }

    final void stopWatching() {
        watching = false;
        interrupt();
    }

    @Override
    public final void run() {
        while (watching) {
            int count = DeviceAddFragment.getDeviceCount();
            DeviceAddFragment.postSearchResult(fragment, count, count > 0);
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
