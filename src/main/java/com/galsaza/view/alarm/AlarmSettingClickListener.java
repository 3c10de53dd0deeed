package com.galsaza.view.alarm;

import android.view.View;

final class AlarmSettingClickListener
        implements View.OnClickListener {

    final AlarmSettingTimeActivity activity;

    @Override
    public final void onClick(View view1) {
        // Back closes without saving, more confirms the chosen time. Clicks on other views do
        // nothing.
        if (view1 == activity.backButton) {
            activity.finish();
        } else if (view1 == activity.moreButton) {
            AlarmSettingTimeActivity.syncDeviceTime(activity);
            return;
        }
    }

    AlarmSettingClickListener(AlarmSettingTimeActivity alarmSettingTimeActivity) {
        activity = alarmSettingTimeActivity;
    }
}
