/*
 * Runs on the main thread to show a toast with the owning thread's message, throttled through
 * timestamps kept on the application. currentToastTime is updated on every run but lastToastTime
 * only when a toast is shown, so requests at 0, 1500 and 2500 ms show, skip, then show.
 */
package com.galsaza.app;

import com.galsaza.view.dialog.ToastHelper;

final class DelayedDialogTask implements Runnable {

    DelayedDialogTask(final DelayedDialogThread thread) {
        super();
        this.thread = thread;
    }

    @Override
    public final void run() {
        thread.application.currentToastTime = System.currentTimeMillis();
        // 判断连续调用toast时间间隔
        if (thread.application.currentToastTime - thread.application.lastToastTime > 2 * 1000) {
            // 记录当前toast发出时间
            thread.application.lastToastTime = System.currentTimeMillis();
            ToastHelper.createToast(thread.message).show();
        }
    }

    final DelayedDialogThread thread;
}
