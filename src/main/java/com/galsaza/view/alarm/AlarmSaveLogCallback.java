/*
 * Result callback whose only effect is a debug log line saying whether the save succeeded or
 * failed.
 */
package com.galsaza.view.alarm;

import com.galsaza.service.callback.ResultCallback;
import com.ixbenix.util.DebugLog;

import java.util.Map;

@SuppressWarnings("rawtypes")
final class AlarmSaveLogCallback
        implements ResultCallback {

    final AlarmEditFragment fragment;

    @Override
    public final void onError(Throwable throwable) {
        DebugLog.log("not save ");
    }

    @Override
    public final void onSuccess(Map map) {
        DebugLog.log("saved ");
    }

    AlarmSaveLogCallback(AlarmEditFragment alarmEditFragment) {
        fragment = alarmEditFragment;
    }
}
