/*
 * Posted 10 s after WifiConfigRunnable; it hands off to ConnectDoneRunnable on the UI thread.
 */
package com.galsaza.view.pagesmsccontent.easylink.mz_easylink.setup;

final class ShowResultRunnable implements Runnable {
    final WifiConfigRunnable parent;

    ShowResultRunnable(WifiConfigRunnable wifiConfigRunnable) {
        this.parent = wifiConfigRunnable;
    }

    @Override
    public final void run() {
        // This already runs on the main looper, so runOnUiThread executes the runnable
        // immediately.
        this.parent.pollTask.fragment.activity.runOnUiThread(new ConnectDoneRunnable(this.parent.pollTask.fragment));
    }
}
