/*
 * A background thread that posts a GravityDialogTask to the application's main looper; the gravity
 * is always Gravity.CENTER, fixed in the constructor.
 */
package com.galsaza.app;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;

final class GravityDialogThread extends Thread {

    GravityDialogThread(final WAApplication application, final Context context, final String message) {
        super();
        this.application = application;
        this.context = context;
        this.message = message;
        this.gravity = Gravity.CENTER;
    }

    @Override
    public final void run() {
        final Handler handler = new Handler(this.application.getMainLooper());
        handler.post(new GravityDialogTask(this));
    }

    final WAApplication application;
    final Context context;
    final int gravity;
    final String message;
}
