/*
 * Confirm-button handler that reads the slider value and sends it as the sleep-timer time in
 * seconds.
 */
package com.galsaza.view.pagesdevcenter;

import android.view.View;

final class ShutdownClickListener implements View.OnClickListener {


    @Override
    public final void onClick(View view) {
        // The slider runs from 0 to 3600, so the value is a number of seconds.
        int progress = activity.timeSeekBar.getProgress();

        ShutdownDeviceActivity.setShutdownTime(activity, progress);
    }

    ShutdownClickListener(ShutdownDeviceActivity shutdownDeviceActivity) {
        activity = shutdownDeviceActivity;
    }

    final ShutdownDeviceActivity activity;

}
