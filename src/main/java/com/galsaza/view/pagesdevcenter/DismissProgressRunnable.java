/*
 * Delayed task that hides the activity's progress message, posted by loadQueue as a ten-second
 * timeout.
 */
package com.galsaza.view.pagesdevcenter;

import com.galsaza.app.WAApplication;

final class DismissProgressRunnable implements Runnable {

    final DeviceContentActivity activity;

    DismissProgressRunnable(DeviceContentActivity deviceContentActivity) {
        activity = deviceContentActivity;
    }


    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(activity, false, null);
    }
}
