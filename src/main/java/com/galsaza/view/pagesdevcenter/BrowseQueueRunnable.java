/*
 * Task posted after a preset click that reloads the queue on the listener's DeviceContentActivity.
 */
package com.galsaza.view.pagesdevcenter;

final class BrowseQueueRunnable implements Runnable {

    final DeviceItemClickListener listener;

    BrowseQueueRunnable(DeviceItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public final void run() {
        listener.activity.loadQueue();
    }
}
