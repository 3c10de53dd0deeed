/*
 * Handles the reply to a time-setting save from AlarmSettingTimeActivity. Both paths call the base
 * handler first, hide the wait message, log under the ALARM tag and show a result string as a
 * toast. Only a text reply also finishes the activity, so after an error the screen stays open.
 */
package com.galsaza.view.alarm;

import android.util.Log;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.callback.StringResponseHandler;

final class AlarmSettingSaveCallback
        extends StringResponseHandler {

    final AlarmSettingTimeActivity activity;

    @Override
    public final void onError(Throwable throwable) {
        super.onError(throwable);
        WAApplication.instance.showMessageOnUi(activity, false, null);
        Log.i("ALARM", "\u4fee\u6539\u5931\u8d25\uff01");
        WAApplication.instance.showToast(activity, activity.getString(R.string.audioplay_timer_011));
    }

    @Override
    public final void onText(String s) {
        super.onText(s);
        WAApplication.instance.showMessageOnUi(activity, false, null);
        Log.i("ALARM", (new StringBuilder("\u4fee\u6539\u6210\u529f\uff01")).append(s).toString());
        WAApplication.instance.showToast(activity, activity.getString(R.string.audioplay_timer_010));
        activity.finish();
    }

    AlarmSettingSaveCallback(AlarmSettingTimeActivity alarmSettingTimeActivity) {
        activity = alarmSettingTimeActivity;
    }
}
