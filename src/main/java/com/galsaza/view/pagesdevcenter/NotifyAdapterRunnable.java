/*
 * Posted to the activity's handler so the queue adapter refreshes after the queue name has been
 * set.
 */
package com.galsaza.view.pagesdevcenter;

final class NotifyAdapterRunnable implements Runnable {

    final QueueNameCallback callback;

    NotifyAdapterRunnable(QueueNameCallback queueNameCallback) {
        callback = queueNameCallback;
    }


    @Override
    public final void run() {
        callback.activity.queueAdapter.notifyDataSetChanged();
    }
}
