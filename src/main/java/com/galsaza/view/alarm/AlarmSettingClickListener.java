/*
 * Routes header clicks in the time-setting activity: back closes the activity, the more button
 * starts syncDeviceTime, and any other view does nothing.
 */
package com.galsaza.view.alarm;

import android.view.View;

final class AlarmSettingClickListener
        implements View.OnClickListener {

    final AlarmSettingTimeActivity activity;

    @Override
    public final void onClick(View view) {
        // Views are compared by identity, so the activity's button fields must be set before any
        // click arrives.
        if (view == activity.backButton) {
            activity.finish();
        } else if (view == activity.moreButton) {
            AlarmSettingTimeActivity.syncDeviceTime(activity);
            return;
        }
    }

    AlarmSettingClickListener(AlarmSettingTimeActivity alarmSettingTimeActivity) {
        activity = alarmSettingTimeActivity;
    }
}
