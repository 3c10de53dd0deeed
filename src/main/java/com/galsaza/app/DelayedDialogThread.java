/*
 * A background thread whose run only posts a DelayedDialogTask to the application's main looper,
 * so the toast is created on the UI thread.
 */
package com.galsaza.app;

import android.content.Context;
import android.os.Handler;

final class DelayedDialogThread extends Thread {

    DelayedDialogThread(final WAApplication application, final Context context, final String message) {
        super();
        this.application = application;
        this.context = context;
        this.message = message;
    }

    @Override
    public final void run() {
        final Handler handler = new Handler(this.application.getMainLooper());
        handler.post(new DelayedDialogTask(this));
    }

    final WAApplication application;
    final Context context;
    final String message;
}
