/*
 * Runnable that switches off the wait message over the edit fragment's activity, using the same
 * call as the other dismiss runnable.
 */
package com.galsaza.view.alarm;

import com.galsaza.app.WAApplication;

final class AlarmDismissLoadingTask
        implements Runnable {

    final AlarmEditFragment fragment;

    AlarmDismissLoadingTask(AlarmEditFragment alarmEditFragment) {
        fragment = alarmEditFragment;
    }

    @Override
    public final void run() {
        WAApplication.instance.showMessageOnUi(fragment.getActivity(), false, null);
    }
}
