/*
 * Back-button handler for the sleep-timer screen; a click finishes the activity without sending
 * anything.
 */
package com.galsaza.view.pagesdevcenter;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {


    @Override
    public final void onClick(View view) {
        activity.finish();
    }

    FinishClickListener(ShutdownDeviceActivity shutdownDeviceActivity) {
        activity = shutdownDeviceActivity;
    }

    final ShutdownDeviceActivity activity;

}
