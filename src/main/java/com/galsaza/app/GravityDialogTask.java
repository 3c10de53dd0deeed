/*
 * Same throttled toast as DelayedDialogTask, shown with the thread's gravity: a toast appears only
 * when more than 2000 ms have passed since the last shown one, and only shown toasts move
 * lastToastTime.
 */
package com.galsaza.app;

import com.galsaza.view.dialog.ToastHelper;

final class GravityDialogTask implements Runnable {

    GravityDialogTask(final GravityDialogThread thread) {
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
            ToastHelper.createToastWithGravity(thread.message, thread.gravity).show();
        }
    }

    final GravityDialogThread thread;
}
