/*
 * First step of a two-step save. On success it passes the service, queue name, queue context and
 * error message to AlarmEditFragment.sendAlarmToQueue for the next request. On failure it shows
 * the error toast, cancels the fragment's timeout runnable and hides the wait message.
 */
package com.galsaza.view.alarm;

import com.galsaza.app.WAApplication;
import com.galsaza.service.PlayQueueController;
import com.galsaza.service.callback.ResultCallback;

import java.util.Map;

final class AlarmSaveWithErrorCallback
        implements ResultCallback {

    final PlayQueueController service;
    final String queueName;
    final String queueContext;
    /**
     * Kept so that the next step reports a failure with the same text.
     */
    final String errorMessage;
    final AlarmEditFragment fragment;

    AlarmSaveWithErrorCallback(AlarmEditFragment alarmEditFragment, PlayQueueController playQueueController, String s, String s1, String failureMessage) {
        fragment = alarmEditFragment;
        service = playQueueController;
        queueName = s;
        queueContext = s1;
        errorMessage = failureMessage;
    }

    @Override
    public final void onError(Throwable throwable) {
        WAApplication.instance.showToast(null, errorMessage);
        fragment.handler.removeCallbacks(fragment.timeoutRunnable);
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    }

    @Override
    public final void onSuccess(Map map) {
        AlarmEditFragment.sendAlarmToQueue(fragment, service, queueName, queueContext, errorMessage);
    }
}
