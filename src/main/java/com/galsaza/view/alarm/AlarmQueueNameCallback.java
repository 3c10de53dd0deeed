/*
 * Handles the result of a string lookup made for the edit fragment. On success it stores the
 * returned string in WAApplication.pendingTags under the fragment's queueNameText; on failure it
 * only prints and logs. AlarmSaveResultCallback later reads pendingTags under
 * WAApplication.lastMessage.
 */
package com.galsaza.view.alarm;

import com.galsaza.app.WAApplication;
import com.galsaza.service.StringErrorCallback;
import com.ixbenix.util.DebugLog;

final class AlarmQueueNameCallback
        implements StringErrorCallback {

    final AlarmEditFragment fragment;

    @Override
    public final void onError(Throwable throwable) {
        throwable.printStackTrace();
        DebugLog.log((new StringBuilder("queueName_queueContext browseQueue   onFailed  ")).append(fragment.queueNameText).toString());
    }

    @Override
    public final void onSuccess(String s) {
        WAApplication.pendingTags.put(fragment.queueNameText, s);
        DebugLog.log((new StringBuilder("save queueName   queueContext = ")).append(fragment.queueNameText).append("    ").toString());
    }

    AlarmQueueNameCallback(AlarmEditFragment alarmEditFragment) {
        fragment = alarmEditFragment;
    }
}
