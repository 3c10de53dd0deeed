/*
 * Completes an alarm save for the edit fragment. On both paths it cancels the fragment's pending
 * timeout runnable, passes the tag stored in pendingTags under lastMessage to saveAlarmTag, hides
 * the wait message, shows a toast and pops the back stack. Only the success path also calls
 * PlayerNotifier.alarmMainChanged, for observers such as AlarmListFragment.
 */
package com.galsaza.view.alarm;

import android.support.v4.app.FragmentActivity;

import com.galsaza.MusicMecca.R;
import com.galsaza.app.WAApplication;
import com.galsaza.model.player.PlayerNotifier;
import com.galsaza.service.PlayQueueController;
import com.galsaza.service.callback.ResultCallback;
import com.ixbenix.util.DebugLog;

import java.util.Map;

/**
 * 闹钟保存结果回调
 */
@SuppressWarnings("rawtypes")
final class AlarmSaveResultCallback
        implements ResultCallback {

    final AlarmEditFragment fragment;
    final PlayQueueController service;
    final String errorText;

    @Override
    public final void onSuccess(Map map) {
        // Cancelling first keeps the timeout from firing after a result has already arrived.
        fragment.handler.removeCallbacks(fragment.timeoutRunnable);

        // This is the tag stored earlier, for example by AlarmQueueNameCallback, looked up by the
        // app's lastMessage.
        String saveTag = WAApplication.pendingTags.get(WAApplication.lastMessage);
        DebugLog.log((new StringBuilder("save ")).append(WAApplication.lastMessage).toString());
        AlarmEditFragment.saveAlarmTag(fragment, service, saveTag);

        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        String msg = WAApplication.instance.getString(R.string.msg_alarm_setting_success);

        WAApplication.instance.showToast(fragment.getActivity(), msg);
        FragmentActivity fa = fragment.getActivity();
        // getActivity is null once the fragment is detached; nothing is popped then.
        if (fa != null && fa.getSupportFragmentManager() != null) {
            fa.getSupportFragmentManager().popBackStack();
        }
        PlayerNotifier.getInstance().alarmMainChanged();
    }

    @Override
    public final void onError(Throwable throwable) {
        throwable.printStackTrace();

        // The tag is written back on failure as well.
        String libTag = WAApplication.pendingTags.get(WAApplication.lastMessage);
        AlarmEditFragment.saveAlarmTag(fragment, service, libTag);
        fragment.handler.removeCallbacks(fragment.timeoutRunnable);
        // errorText comes from whoever created this callback. On this path the timeout is removed
        // after the tag write, not before it.
        WAApplication.instance.showToast(fragment.getActivity(), errorText);
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
        FragmentActivity activity = fragment.getActivity();
        if (activity != null && activity.getSupportFragmentManager() != null) {
            activity.getSupportFragmentManager().popBackStack();
        }
    }

    AlarmSaveResultCallback(AlarmEditFragment alarmEditFragment, PlayQueueController playQueueController, String s) {
        fragment = alarmEditFragment;
        service = playQueueController;
        errorText = s;
    }
}
