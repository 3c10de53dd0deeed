/*
 * Runs on the main handler ten seconds after RetryConnectRunnable and starts the fragment's final
 * reconnect to the device.
 */
package com.galsaza.view.pagesmsccontent.easylink.devicesetup;

final class ShowResultRunnable implements Runnable {
    final RetryConnectRunnable retryTask;

    ShowResultRunnable(RetryConnectRunnable retryTask) {
        this.retryTask = retryTask;
    }

    @Override
    public final void run() {
        this.retryTask.task.fragment.reconnectDeviceOnUiThread();
    }
}
